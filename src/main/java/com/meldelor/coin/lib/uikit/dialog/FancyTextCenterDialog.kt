/*
 * Shows a centered dialog with a single message. The text is kept in a field that onViewCreated
 * applies, and setText also pushes it to the view while the dialog is showing. On dismiss the
 * message view reference is dropped, so later setText calls only update the stored text until the
 * next show.
 */
package com.meldelor.coin.lib.uikit.dialog

import android.content.res.Resources
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import com.meldelor.coin.lib.uikit.R

internal class FancyTextCenterDialog(activity: FragmentActivity) :
    FancyCenterDialog(activity) {
    private var cardView: CardView? = null
    private var messageTextView: TextView? = null
    private var titleDivider2: View? = null
    /**
     * Never null; an empty value hides the message view when the view is created.
     */
    private var text: CharSequence = ""
    private var messageGravity = Gravity.CENTER


    // ************************ Setter ************************

     fun setText(text: CharSequence?) {
         // 保护外部传值text为null的情况。
         this.text = text ?: ""
         // While not showing, only the field changes, and onViewCreated applies it on the next
         // show.
         if (this.isShowing()) {
             messageTextView?.text = this.text
         }
     }

    override fun onCreateContentView(): Int {
        return R.layout.fancy_dialog_center_text
    }

    /**{@inheritDoc}*/
    override fun onDismiss() {
        super.onDismiss()
        // Dropped so that setText after dismissal does not touch a detached view; onViewCreated
        // looks it up again.
        this.messageTextView = null
    }

    /**{@inheritDoc}*/
    override fun onViewCreated(dialogView: View) {
        super.onViewCreated(dialogView)
        messageTextView = dialogView.findViewById(R.id.fancyInternalDialogMessageTextView)
        cardView = dialogView.findViewById(R.id.fancyInternalDialogCardView)
        titleDivider2 = dialogView.findViewById(R.id.fancyInternalDialogTitleDivider)

        val density = Resources.getSystem().displayMetrics.density
        // Converts 13 dp to whole pixels with rounding; at density 2.0, 13 * 2.0 + 0.5 = 26.5,
        // which truncates to 26. It uses the system density rather than the activity's.
        cardView?.setRadius((13 * density + 0.5f).toInt().toFloat())

        // The divider is only made visible when there is text; with empty text it keeps the
        // visibility set in the layout.
        if (TextUtils.isEmpty(text)) {
            messageTextView?.visibility = View.GONE
        } else {
            messageTextView?.visibility = View.VISIBLE
            messageTextView?.gravity = messageGravity
            messageTextView?.text = text
            titleDivider2?.visibility = View.VISIBLE
        }
    }


}
