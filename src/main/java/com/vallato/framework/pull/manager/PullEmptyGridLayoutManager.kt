package com.vallato.framework.pull.manager

import android.content.Context

/**
 * Grid for lists that may show an empty view; like PullGridLayoutManager, the empty view and
 * headers fill the whole row.
 */
class PullEmptyGridLayoutManager(context: Context, spanCount: Int) : PullGridLayoutManager(context, spanCount)
