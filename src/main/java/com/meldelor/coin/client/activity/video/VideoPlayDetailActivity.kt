/*
 * Plays a single video whose URL and cover image arrive as intent extras. start puts the two
 * extras on the intent, initView reads them back, and initData configures the player, sets the
 * cover as its thumbnail and wires the fullscreen and back buttons. Playback then begins either at
 * once or when the shared element enter transition ends, depending on useSharedElement.
 * orientationUtils is created during player setup and is then used by the fullscreen button, back
 * handling and onDestroy. The player pauses and resumes with the activity lifecycle.
 */
package com.meldelor.coin.client.activity.video

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Handler
import android.transition.Transition
import android.view.View
import android.widget.ImageView

import androidx.core.view.ViewCompat

import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.ActivityVideoPlayDetailMainBinding
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.StatusBarUtil
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.OrientationUtils

class VideoPlayDetailActivity : BaseActivity<BaseViewModel, ActivityVideoPlayDetailMainBinding>() {
    companion object {
        private fun setupSharedElementEnter(
            activity: VideoPlayDetailActivity
        ): Boolean {
            // The window's transition is stored in this activity's own field; when there is none,
            // false is returned and no listener is attached.
            val enterTransition = activity.window.sharedElementEnterTransition
            activity.sharedElementEnterTransition = enterTransition
            if (enterTransition == null) {
                return false
            }

            // Start playback once the shared element animation has finished
            enterTransition.addListener(object : Transition.TransitionListener {
                override fun onTransitionStart(transition: Transition?) {

                }

                // The listener removes itself after starting playback, so a later run of the same
                // transition object does not start the player again.
                override fun onTransitionEnd(transition: Transition?) {
                    activity.binding.videoPlayer.startPlayLogic()
                    transition?.removeListener(this)
                }

                override fun onTransitionCancel(transition: Transition?) {
                }

                override fun onTransitionPause(transition: Transition?) {
                }

                override fun onTransitionResume(transition: Transition?) {
                }
            })
            return true
        }

        private fun onFullscreenClick(
            activity: VideoPlayDetailActivity,
            view: View
        ) {
            // Safe to dereference here because this handler is only attached in initVideoPlayer,
            // after orientationUtils has been assigned.
            activity.orientationUtils!!.resolveByClick()
        }

        private fun onBackClick(
            activity: VideoPlayDetailActivity,
            view: View
        ) {
            activity.onBackPressed()
        }

        fun start(
            activity: Activity?,
            videoUrl: String?,
            videoCover: String?
        ) {
            // The extra keys must match the ones read in initView.
            val intent = android.content.Intent(activity, VideoPlayDetailActivity::class.java)
            intent.putExtra("VIDEO_URL", videoUrl)
            intent.putExtra("VIDEO_COVER", videoCover)
            activity?.startActivity(intent)
        }
    }

    private var orientationUtils: OrientationUtils? = null
    private var sharedElementEnterTransition: Transition? = null
    private var useSharedElement = false
    private var videoUrl: String? = null
    private var videoCover: String? = null

    override fun initView() {
        val intentVideoUrl = intent.getStringExtra("VIDEO_URL")
        val intentVideoCover = intent.getStringExtra("VIDEO_COVER")
        this.videoUrl = intentVideoUrl
        this.videoCover = intentVideoCover
    }

    override fun initStatusBar() {
        StatusBarUtil.makeStatusBarDark(this)
        StatusBarUtil.applyStatusBarPadding(context2, binding.videoPlayer)
        EdgeToEdgeUtil.applyToActivity(
            activity = this,
            topInset = false
        )
    }

    private fun startEnterAnimation() {
        // The transition is postponed while the player gets its transition name; that name has to
        // match the one used on the starting screen for the views to be paired.
        if (useSharedElement) {
            postponeEnterTransition()
            ViewCompat.setTransitionName(binding.videoPlayer, "IMG_TRANSITION")

            setupSharedElementEnter(this)
            startPostponedEnterTransition()
        } else {
            binding.videoPlayer.startPlayLogic()
        }
    }

    private fun initVideoPlayer() {
        binding.videoPlayer.setUp(
            videoUrl,
            true,
            ""
        )
        // The cover is loaded into a separate centre-cropped ImageView that the player shows as
        // its thumbnail.
        val imageView = ImageView(this)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.loadUrl(videoCover)
        binding.videoPlayer.thumbImageView = imageView
        binding.videoPlayer.titleTextView.visibility = View.GONE
        binding.videoPlayer.backButton.visibility = View.VISIBLE
        orientationUtils = OrientationUtils(this, binding.videoPlayer)
        binding.videoPlayer.fullscreenButton.setOnClickListener {
            onFullscreenClick(this, it)
        }
        binding.videoPlayer.setIsTouchWiget(true)
        binding.videoPlayer.backButton.setOnClickListener {
            onBackClick(this, it)
        }
        // Runs last so the player is fully set up before playback can start.
        startEnterAnimation()
    }

    override fun initData() {
        initVideoPlayer()
    }

    override fun onBackPressed() {
        // In landscape fullscreen, leave fullscreen instead of closing the page
        if (orientationUtils?.screenType == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            // Clicking the fullscreen button goes through resolveByClick, which turns the screen
            // back from landscape, and the page stays open.
            binding.videoPlayer.fullscreenButton.performClick()
            return
        }
        // Callbacks are cleared and the players released before the page closes, so no player
        // events reach a closing activity.
        binding.videoPlayer.setVideoAllCallBack(null)
        GSYVideoManager.releaseAllVideos()
        if (useSharedElement) {
            super.onBackPressed()
        } else {
            // Without shared elements, the page waits 500 ms and then finishes with a fade
            // animation.
            android.os.Handler().postDelayed({
                finish()
                overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out)
            }, 500)
        }
    }

    override fun onPause() {
        super.onPause()
        binding.videoPlayer.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        binding.videoPlayer.onVideoResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the orientation listener created in initVideoPlayer; the safe call covers the
        // case where that setup never ran.
        orientationUtils?.releaseListener()
    }
}
