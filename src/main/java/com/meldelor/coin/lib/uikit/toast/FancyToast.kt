/*
 * Shows centered, custom-layout toasts with either plain text or an icon plus text. Public entry
 * points drop null contexts and empty text, inflate a layout, fill it in, and hand the view to
 * postToast. postToast queues displayToast on the main looper, so the Toast object itself is
 * created and shown on the main thread. displayToast passes each new Toast through HookToast,
 * applies duration and centered gravity, and in fast mode first cancels the previous toast, which
 * is held weakly in lastToast.
 */
package com.meldelor.coin.lib.uikit.toast

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.meldelor.coin.lib.uikit.R
import com.meldelor.coin.lib.uikit.util.HookToast
import com.meldelor.coin.lib.uikit.widget.FancyImageView
import java.lang.ref.WeakReference

object FancyToast {

    /**
     * Weak, so this object does not keep a finished toast alive. It is set on every show but read
     * only in fast mode, to cancel the previous toast.
     */
    private var lastToast: WeakReference<Toast?>? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Show a short toast.
     */
    @JvmStatic
    fun show(context: Context?, charSequence: CharSequence?) {
        if (context == null) {
            return
        }
        if(TextUtils.isEmpty(charSequence)) {
            return
        }
        // runCatching swallows any inflation or view lookup failure, so the caller never sees it.
        runCatching {
            buildTextView(context, charSequence, false, false)
        }
    }

    /**
     * Show a long or short toast.
     */
    @JvmStatic
    fun showWithDuration(context: Context?, charSequence: CharSequence?, isLong: Boolean) {
        if (context == null) {
            return
        }
        runCatching {
            buildTextView(context, charSequence, isLong, false)
        }
    }

    /**
     * Show toast with duration and immediate switch.
     */
    @JvmStatic
    fun showWithOptions(context: Context?, charSequence: CharSequence?, isLong: Boolean, fast: Boolean) {
        if (context == null) {
            return
        }
        runCatching {
            buildTextView(context, charSequence, isLong, fast)
        }
    }

    /**
     * Show a toast with a custom icon.
     */
    @JvmStatic
    fun showIconToast(context: Context?, icon: Int, text: String?) {
        // The empty iconName makes buildIconView use the icon resource id rather than a named font
        // icon.
        buildIconView(context, "", icon, text, false, false)
    }

    /**
     * Show a toast with a custom icon and select if it shows for a special duration.
     */
    @JvmStatic
    fun showIconToastWithDuration(context: Context?, icon: Int, text: String?, duration: Boolean) {
        // The duration flag set to true shows the toast with LENGTH_LONG, and false shows it with
        // LENGTH_SHORT.
        buildIconView(context, "", icon, text, duration, false)
    }

    private fun buildIconView(
        context: Context?,
        iconName: String?,
        icon: Int,
        text: CharSequence?,
        duration: Boolean,
        fastToggle: Boolean,
    ) {
        if (context == null) {
            return
        }
        // Null text gives a null string here and counts as empty, so nothing is shown.
        if(TextUtils.isEmpty(text?.toString())) {
            return
        }
        val view = View.inflate(context, R.layout.fancy_icon_toast, null)
        val fancyTextView = view.findViewById<TextView>(R.id.fancyInternalToastTextView)
        val fancyImageView = view.findViewById<FancyImageView>(R.id.fancyInternalToastImageView)
        // Unlike the text path, buildIconView has no runCatching, so inflation failures or a
        // missing view id surface in the caller.
        fancyTextView!!.text = text.toString()
        // A non-empty iconName takes priority over the resource id and goes to setFancyIconName.
        if (TextUtils.isEmpty(iconName)) {
            fancyImageView!!.setImageResource(icon)
        } else {
            fancyImageView!!.setFancyIconName(iconName)
        }
        postToast(context, view, duration, fastToggle)
    }

    private fun buildTextView(
        context: Context?,
        charSequence: CharSequence?,
        duration: Boolean,
        fastToggle: Boolean,
    ) {
        if (context == null) {
            return
        }
        if(TextUtils.isEmpty(charSequence?.toString())) {
            return
        }
        val view = View.inflate(context, R.layout.fancy_toast, null)
        val tv = view.findViewById<TextView>(R.id.fancyInternalToastTextView)
        tv!!.text = charSequence.toString()
        postToast(context, view, duration, fastToggle)
    }

    @JvmStatic
    private fun postToast(context: Context?, view: View, duration: Boolean, fastToggle: Boolean) {
        if (context == null) {
            return
        }
        // The call returns before the toast appears. The view was inflated on the caller's thread.
        mainHandler.post {
            displayToast(context, view, duration, fastToggle)
        }
    }

    @JvmStatic
    private fun displayToast(context: Context, view: View, duration: Boolean, fastToggle: Boolean) {
        try {
            val toast = Toast(context).let {
                // hookToast returns the same Toast it was given, so let only chains the call.
                HookToast.hookToast(it, true)
            }
            toast.view = view
            toast.setDuration(if (duration) Toast.LENGTH_LONG else Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.CENTER, 0, 0)
            // Without fast mode, the earlier toast is left to run its course.
            if (fastToggle) {
                lastToast?.get()?.cancel()
            }
            // Updated even when fastToggle is false, so that a later fast call can cancel this
            // toast.
            lastToast = WeakReference(toast)
            toast.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
