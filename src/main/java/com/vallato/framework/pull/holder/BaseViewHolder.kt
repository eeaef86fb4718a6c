/*
 * A plain row holder; BaseHolderAdapter also uses it for header and empty-view rows.
 */
package com.vallato.framework.pull.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)
