/*
 * A clickable span that, when tapped, replaces its target view's text with the stored content,
 * drawn in a fixed colour without underline.
 */
package com.meldelor.coin.lib.widgets.alt

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class FoldContentSpan : ClickableSpan() {
    lateinit var foldContent:CharSequence
    lateinit var textView:FoldTextView
    override fun updateDrawState(ds: TextPaint) {
        ds.color=Color.parseColor("#ff0000")
        ds.isUnderlineText=false
    }

    override fun onClick(widget: View) {
        // Both lateinit fields must be assigned before a click, or reading them throws.
        textView.text=foldContent
    }
}
