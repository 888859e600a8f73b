/*
 * Switches one panel between wishlist and back-in-stock notification states. There are two
 * containers: openNotificationView, with a message and a submit button, and remindSuccessView,
 * with a status title, an optional tip and an underlined link. Each show method sets the
 * visibility of both containers, fills in the texts and registers the given callback on its action
 * view, so the state shown is the one from the last call. Several states reuse the same views with
 * different strings, so the caller picks the state only through the method it calls. A null
 * callback leaves the action doing nothing.
 */
package com.meldelor.coin.client.widgets.collect

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.ViewOfficialCollectTraceBinding
import com.meldelor.coin.extensions.applySpans
import com.meldelor.coin.extensions.setClickableSpan
import com.meldelor.coin.extensions.setOnSafeClick

class OfficialCollectTraceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(
    context, attrs, defStyleAttr
) {
    private val binding = ViewOfficialCollectTraceBinding.inflate(LayoutInflater.from(context), this)
    init {
        setBackgroundColor(Color.parseColor("#F8F9FA"))
    }
    fun showInWishlistPrompt(listener: (() -> Unit)?) {
        // Only the title and the underlined "Go see" link show here, because the tip line is
        // hidden.
        binding.openNotificationView.visibility = View.GONE
        binding.remindSuccessView.visibility = View.VISIBLE
        binding.tvCompleteTip.visibility = View.GONE
        binding.tvOpenTip.visibility = View.VISIBLE
        val openTip = context.getString(R.string.Go_see)
        binding.tvComplete.text = context.getString(R.string.In_Wishlist)
        binding.tvOpenTip.text = SpannableStringBuilder().append(openTip.applySpans(UnderlineSpan()))
        binding.tvOpenTip.setOnSafeClick {
            listener?.invoke()
        }
    }

    /**
     * This shares its layout with showTurnOnNotificationsPrompt, and only the message and the
     * button label differ.
     */
    fun showAddToWishlistPrompt(listener: (() -> Unit)?) {
        binding.openNotificationView.visibility = View.VISIBLE
        binding.remindSuccessView.visibility = View.GONE
        binding.tvContent.text = context.getString(R.string.Add_to_wishlist_get_notified_when_it_s_back_in_stock)
        binding.tvSubmit.text = context.getString(R.string.Add_Now)
        binding.tvSubmit.setOnSafeClick {
            listener?.invoke()
        }
    }

    fun showTurnOnNotificationsPrompt(listener: (() -> Unit)?) {
        binding.openNotificationView.visibility = View.VISIBLE
        binding.remindSuccessView.visibility = View.GONE
        binding.tvContent.text = context.getString(R.string.Turn_on_notifications_get_notified_instantly_when_it_s_back)
        binding.tvSubmit.text = context.getString(R.string.Turn_On)
        binding.tvSubmit.setOnSafeClick {
            listener?.invoke()
        }
    }

    /**
     * The tip and the link are both shown, so the warning text and the "Turn On" action appear
     * together under the title.
     */
    fun showNotificationOffPrompt(listener: (() -> Unit)?) {
        binding.openNotificationView.visibility = View.GONE
        binding.remindSuccessView.visibility = View.VISIBLE
        binding.tvComplete.text = context.getString(R.string.In_Wishlist)
        binding.tvCompleteTip.visibility = View.VISIBLE
        binding.tvOpenTip.visibility = View.VISIBLE
        val openTip = context.getString(R.string.Turn_On)
        binding.tvCompleteTip.text = context.getString(R.string.Notifications_off_you_won_t_be_alerted_when_this_item_is_back_in_stock)
        binding.tvOpenTip.text = SpannableStringBuilder().append(openTip.applySpans(UnderlineSpan()))
        binding.tvOpenTip.setOnSafeClick {
            listener?.invoke()
        }
    }

    /**
     * Here the action is a link inside the tip sentence instead of tvOpenTip, which is hidden.
     */
    fun showReminderSetState(listener: (() -> Unit)?) {
        binding.openNotificationView.visibility = View.GONE
        binding.remindSuccessView.visibility = View.VISIBLE
        binding.tvComplete.text = context.getString(R.string.Reminder_set)
        binding.tvCompleteTip.visibility = View.VISIBLE
        binding.tvOpenTip.visibility = View.GONE
        val wishlist = context.getString(R.string.Wishlist)
        // The "Wishlist" word is put into the sentence and then passed again, so setClickableSpan
        // can find that part of the text and make it the link.
        val tipContent = context.getString(R.string.Added_to_your_wishlist_to_keep_this_item_safe, wishlist)
        binding.tvCompleteTip.text = SpannableStringBuilder(tipContent).setClickableSpan(
            tipContent, wishlist, Color.parseColor("#FF032E96"), underline = true
        ) {
            listener?.invoke()
        }
        // A transparent highlight stops a coloured box from flashing over the link while it is
        // pressed.
        binding.tvCompleteTip.highlightColor = Color.TRANSPARENT
        binding.tvCompleteTip.isClickable = true
        // Without LinkMovementMethod, the ClickableSpan would draw but never receive taps.
        binding.tvCompleteTip.movementMethod = LinkMovementMethod.getInstance()
    }
}
