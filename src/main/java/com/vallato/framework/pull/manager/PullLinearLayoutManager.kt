package com.vallato.framework.pull.manager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Vertical list layout of the pull lists.
 */
open class PullLinearLayoutManager(context: Context) : LinearLayoutManager(context)
