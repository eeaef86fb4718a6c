/*
 * A clickable text span whose click handler does nothing.
 */
package com.dalnevik.amos.weight.dialog

import android.text.style.ClickableSpan
import android.view.View

internal class PrivacyClickable : ClickableSpan() {

    override fun onClick(widget: View) {
    }

}
