/*
 * Builds and shows two overlay guides through the guideview library, each highlighting a target
 * view and placing an inflated hint layout beside it. The sell guide is skipped once a LocalStore
 * boolean has been set, and that flag is written right after the build runs. The home identity
 * guide does not dismiss itself. While it is shown, it adds a separate close button to the
 * activity's decor view, removes it on dismiss, and returns the Guide so the caller can also
 * dismiss it. Both guides pass dismissal on to an optional caller callback.
 */
package com.meldelor.coin.client.util.guide

import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.binioter.guideview.Component
import com.binioter.guideview.Guide
import com.binioter.guideview.GuideBuilder
import com.meldelor.coin.client.R
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.localstore.LocalStore
import com.meldelor.coin.lib.logger.WPTLogger

object GuideViewUtils {
    /**
     * Reads the stored flag first and returns at once if it is true. Otherwise it defers the build
     * with post, so the build runs later on the UI thread instead of inside the caller.
     */
    fun showCollectSellGuide(
        activity: AppCompatActivity?,
        targetView: View,
        onDismiss: (() -> Unit)? = null
    ) {
        val localStoreMap = LocalStore.defaultStore
        val isShown = localStoreMap.getBool("sp_is_show_one_key_sell_guide",false)
        WPTLogger.debug("GuideViewUtils", "isShow = $isShown")
        if(isShown) {
            WPTLogger.debug("GuideViewUtils", "guide is shown")
            return
        }
        targetView.post {
            buildCollectSellGuide(targetView,activity,onDismiss)
        }
    }

    private fun buildCollectSellGuide(view: View,activity: AppCompatActivity?,onDismiss: (() -> Unit)?) {
        val builder = GuideBuilder()
        // Dismissal is logged and then forwarded to the caller's onDismiss.
        builder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
            override fun onDismiss() {
                Log.e("GuideViewUtils", "showCollectSellGuide onDismiss")
                onDismiss?.invoke()
            }

            override fun onShown() {
                WPTLogger.debug("GuideViewUtils", "showCollectSellGuide onShown")
            }
        }).setTargetView(view)
            .setAlpha(191)
            .setHighTargetCorner(24.dp())
            .setHighTargetPadding(2.dp())

        // The hint layout is positioned against the highlight by raw placement integers that the
        // library interprets.
        builder.addComponent(object : Component {
            override fun getView(inflater: LayoutInflater): View {
                return inflater.inflate(R.layout.view_collect_sell_guide, null)
            }

            override fun getAnchor(): Int = 2
            override fun getYOffset(): Int = -14
            override fun getFitPosition(): Int = 48
            override fun getXOffset(): Int = 0
        })
        // createGuide may return null, which the safe call absorbs; with a null activity nothing
        // is shown.
        val guide = builder.createGuide()
        activity?.let {
            guide?.show(it)
        }
        // Writing the flag here makes every later showCollectSellGuide call return early.
        val localStoreMap = LocalStore.defaultStore
        localStoreMap.putBool("sp_is_show_one_key_sell_guide",true)
    }

    /**
     * guide is asserted non-null, so passing null throws NullPointerException.
     */
    private fun dismissGuide(guide: Guide?, view: View) {
        guide!!.dismiss()
    }


    /**
     * Returns the guide that was shown, or null if the builder produced none, so the caller can
     * dismiss it.
     */
    fun showHomeIdentityGuide(
        activity: AppCompatActivity?,
        targetView: View,
        onDismiss: (() -> Unit)?,
    ): Guide? {
        // Declared before the click handler is set, so that the close button's listener can reach
        // the created guide.
        var guide :Guide? = null

        // The close button is built in code rather than in the hint layout. It lives in the decor
        // view, outside the overlay, and the visibility listener adds and removes it.
        val closeIv = ImageView(activity).apply {
            id = View.generateViewId()
        }
        // A 44 dp square with 10 dp padding on each side leaves a 24 dp icon area, pinned to the
        // top end corner.
        val lp = FrameLayout.LayoutParams(
            44.dp(),
            44.dp()
        ).apply {
            gravity = Gravity.TOP or Gravity.END
            marginEnd = 16.dp()
            topMargin = 40.dp()
        }
        closeIv.layoutParams = lp
        val padding = 10.dp()
        closeIv.setPadding(padding, padding, padding, padding)
        closeIv.setImageResource(R.drawable.ic_cancel_white)
        closeIv.scaleType = ImageView.ScaleType.CENTER_CROP

        // Auto dismiss is off, so the overlay closes through the close button or through a caller
        // dismissing the returned guide.
        val builder = GuideBuilder()
        builder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
            // Takes the close button off the decor view before notifying the caller, so it does
            // not stay on screen after the overlay is gone.
            override fun onDismiss() {
                val decor = (activity?.window?.decorView as? ViewGroup)
                decor?.removeView(closeIv)
                onDismiss?.invoke()
            }

            override fun onShown() {

                val decor = (activity?.window?.decorView as? ViewGroup)
                decor?.addView(closeIv)
            }
        }).setTargetView(targetView)
            .setAlpha(204)
            .setHighTargetCorner(40.dp())
            .setHighTargetPaddingBottom(4.dp())
            .setHighTargetPaddingTop(4.dp())
            .setHighTargetPaddingLeft(4.dp())
            .setHighTargetPaddingRight(4.dp())
            .setAutoDismiss(false).
            setOutsideTouchable(true)

        builder.addComponent(object : Component {
            override fun getView(inflater: LayoutInflater): View {
                return inflater.inflate(R.layout.guide_home_identity, null)
            }

            override fun getAnchor(): Int = 4
            override fun getYOffset(): Int = 15
            override fun getFitPosition(): Int = 32
            override fun getXOffset(): Int = 0
        })
        // Here show receives an activity that may be null, while the sell guide skips showing when
        // it has none.
        guide = builder.createGuide()?.apply {
            show(activity)
        }
        // The listener is wired after creation so that it sees the assigned guide.
        closeIv.setOnSafeClick {  view ->
            dismissGuide(guide,view)
        }
        return guide
    }

}
