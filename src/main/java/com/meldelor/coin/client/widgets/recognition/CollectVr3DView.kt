/*
 * Shows one of three panels: a create prompt with a placeholder GIF, a creating panel with an
 * infinitely repeating animation, or a web page with a refresh button. Each show method sets the
 * visibility of all five views itself, so the show methods can be called in any order, and then
 * starts that panel's animation. Neither show method stops the animation the other one started;
 * only stopAnimations does, which is why the GIF is kept in a field. The web view is built on the
 * first showWebView call and reused on later calls.
 */
package com.meldelor.coin.client.widgets.recognition

import android.content.Context
import android.content.MutableContextWrapper
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.ViewCollect3dVrBinding
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.imageloader.loadAsGif
import com.meldelor.coin.lib.webview.preload.PreloadWebView
import com.meldelor.coin.lib.webview.util.WebViewSettingsUtil

class CollectVr3DView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewCollect3dVrBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Set by startPlaceholderGif. It is null until then, or when the loaded drawable is not a
     * GifDrawable, and then stopAnimations skips it.
     */
    private var placeholderGif: GifDrawable? = null

    /**
     * Can be called in any state, because each animation is stopped only while it is running.
     */
    fun stopAnimations() {
        if (binding.vr3DLottie.isAnimating) {
            binding.vr3DLottie.cancelAnimation()
        }
        placeholderGif?.takeIf { it.isRunning }?.stop()
    }

    fun setOnCreateClickListener(onClick: (() -> Unit)?) {
        // Each call replaces the earlier listener on the button. A null onClick leaves a handler
        // that does nothing.
        binding.vr3DCreateBtn.setOnSafeClick {
            onClick?.invoke()
        }
    }

    fun showCreateState() {
        binding.apply {
            vr3DCreateView.visibility = VISIBLE
            vr3DCreatingView.visibility = GONE
            vr3DWebViewContainer.visibility = GONE
            vr3DRefresh.visibility = GONE
            vr3DCreateBtn.visibility = VISIBLE
        }
        startPlaceholderGif()
    }

    fun showCreatingState() {
        binding.apply {
            vr3DCreateView.visibility = GONE
            vr3DCreatingView.visibility = VISIBLE
            vr3DWebViewContainer.visibility = GONE
            vr3DRefresh.visibility = GONE
            vr3DCreateBtn.visibility = GONE
        }
        startCreatingAnimation()
    }

    fun showWebView(url: String?) {
        binding.apply {
            vr3DCreateView.visibility = GONE
            vr3DCreatingView.visibility = GONE
            vr3DWebViewContainer.visibility = VISIBLE
            vr3DRefresh.visibility = VISIBLE
            vr3DCreateBtn.visibility = GONE
        }
        val webView: PreloadWebView
        // The container holds at most the one web view this method adds. Its first child is
        // checked so that view is reused instead of a new one being built on each call.
        val existingChild = binding.vr3DWebViewContainer.getChildAt(0)
        if (existingChild is PreloadWebView) {
            webView = existingChild
            // On reuse, a null url leaves the current page as it is.
            url?.let { webView.loadUrl(it) }
        } else {
            // MutableContextWrapper lets the base context be replaced later through
            // setBaseContext.
            webView = PreloadWebView(MutableContextWrapper(context), false).apply {
                binding.vr3DWebViewContainer.addView(
                    this,
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
                )
                WebViewSettingsUtil.initWebViewSettings(this@CollectVr3DView.context, false, this)
                // The transparent color and a background alpha of zero let whatever is behind the
                // container show through where the page draws nothing.
                setBackgroundColor(Color.TRANSPARENT)
                background.alpha = 0
                url?.let { loadUrl(it) }
                // Keeps the parent from intercepting touches while the web view is being dragged
                setOnTouchListener { _, event ->
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            this@CollectVr3DView.parent.requestDisallowInterceptTouchEvent(true)
                        }

                        MotionEvent.ACTION_UP,
                        MotionEvent.ACTION_CANCEL -> {
                            // Interception is handed back on both UP and CANCEL, so the parent
                            // gets it again even when the gesture is aborted.
                            this@CollectVr3DView.parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                    super.onTouchEvent(event)
                }
            }
        }

        // The listener is rebound on every call, so refresh reloads the url from the most recent
        // showWebView call. With a null url it does nothing.
        binding.vr3DRefresh.setOnSafeClick {
            url?.let { webView.loadUrl(it) }
        }
    }

    private fun startPlaceholderGif() {
        // Load errors are caught and printed, so showing the create panel does not throw from
        // here.
        runCatching {
            binding.vr3DPlaceHold.loadAsGif(R.drawable.ic_vr_create3d)
            // The drawable is read right after the load call. If it is not a GifDrawable at that
            // moment, placeholderGif is null and nothing is started.
            placeholderGif = binding.vr3DPlaceHold.drawable as? GifDrawable
            placeholderGif?.start()
        }.onFailure { throwable ->
            throwable.printStackTrace()
        }
    }

    private fun startCreatingAnimation() {
        runCatching {
            binding.vr3DLottie.apply {
                setFailureListener { throwable ->
                    onAnimationFailure(throwable)
                }
                setAnimation("main/create3d/creating3d.json")
                // Resetting progress to 0 restarts from the first frame each time the creating
                // panel is shown. INFINITE keeps it repeating until stopAnimations cancels it.
                progress = 0F
                repeatCount = android.animation.ValueAnimator.INFINITE
                playAnimation()
            }
        }.onFailure { throwable ->
            throwable.printStackTrace()
        }
    }

    /**
     * Receives failures from the failure listener set in startCreatingAnimation. The body does
     * nothing with them.
     */
    private fun onAnimationFailure(throwable: Throwable) {
        // Animation load failures are ignored
    }
}
