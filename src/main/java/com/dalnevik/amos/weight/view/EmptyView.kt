/*
 * Builds a placeholder view for empty screens, showing a message and an icon chosen by the Empty
 * kind passed to the constructor.
 */
package com.dalnevik.amos.weight.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.vallato.framework.utils.AppUtils
import com.dalnevik.amos.R

class EmptyView : LinearLayout {

    private var rid = 0
    private var draw = 0

    var empty : Empty

    /**
     * This is the only constructor, so the view can only be created in code, with its kind chosen
     * up front.
     */
    constructor(context: Context?, empty: Empty) : super(context) {
        this.empty = empty
        init()
    }

    /**
     * The when covers every Empty constant, so rid and draw are always set before they are applied
     * to the text view. TO_BE_RENEWED and RENEW differ only in their text and share one drawable.
     */
    private fun init() {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_empty, this)
        val emptyTextView = findViewById<TextView>(R.id.tv_empty);
        when(empty){
            Empty.AUTH -> {
                rid = R.string.auth_empty
                draw = R.drawable.ic_auth_empty
            }
            Empty.STAFF -> {
                rid = R.string.staff_empty
                draw = R.drawable.ic_staff_empty
            }
            Empty.MESSAGE -> {
                rid = R.string.message_empty
                draw = R.drawable.ic_message_empty
            }
            Empty.RENEW -> {
                rid = R.string.renew_empty
                draw = R.drawable.ic_renew_empty
            }
            Empty.TO_BE_RENEWED -> {
                rid = R.string.to_be_renewed_empty
                draw = R.drawable.ic_renew_empty
            }

        }

        emptyTextView.setText(rid)
        emptyTextView.setCompoundDrawables(
            null,
            AppUtils.getDrawable(draw),
            null,
            null
        )
    }

    enum class Empty {
        AUTH,MESSAGE,TO_BE_RENEWED,STAFF,RENEW
    }

}
