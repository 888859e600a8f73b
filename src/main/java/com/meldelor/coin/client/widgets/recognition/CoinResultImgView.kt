/*
 * Shows two result images inside a ConstraintLayout: either coin pictures in card views or note
 * pictures in landscape or portrait image views. In the scan-transition path,
 * loadCoinImagesFromAnimation and cutoutSuccess each fetch two bitmaps with Glide on the IO
 * dispatcher and resume inside the activity's lifecycleScope. A delayed task marks a timeout. Two
 * fields coordinate this. loadState is 0 until set, 1 when the cut-out arrives in time and 2 after
 * the timeout. progressState is -1 idle, 0 after loadCoinImages, 1 while spinners run and 2 once
 * the animated load ends. setIsReferenceImgView must run before setCoinImages, which reads the
 * flag.
 */
package com.meldelor.coin.client.widgets.recognition

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.CoinRecognitionResultActivity
import com.meldelor.coin.client.bean.contants.IntentConfig
import com.meldelor.coin.client.databinding.ActivityCoinRecognitionResultCoinImgBinding
import com.meldelor.coin.extensions.Cancelable
import com.meldelor.coin.extensions.findAppCompatActivity
import com.meldelor.coin.extensions.postDelayedTask
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.imageloader.fetchBitmapForActivity
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.imageloader.loadUrlWithPlaceholder
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.util.URLUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class CoinResultImgView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null
) :
    ConstraintLayout(context, set) {

    /**
     * Resolved once in init; the Glide fetches and loadCoinImages dereference it with !!, so they
     * need this view hosted in a CoinRecognitionResultActivity.
     */
    private var activity: CoinRecognitionResultActivity? = null
    /**
     * One-turn rotations started by showCoinBitmaps, kept so cancelCoinRotations can stop them.
     */
    private var coinOneAnimator: ObjectAnimator? = null
    private var coinTwoAnimator: ObjectAnimator? = null
    /**
     * Endless spinner rotations; each startProgressAnimations call overwrites these references
     * with new animators.
     */
    private var progressAnimatorOne: ObjectAnimator? = null
    private var progressAnimatorTwo: ObjectAnimator? = null
    private val binding = ActivityCoinRecognitionResultCoinImgBinding.bind(inflate(context,
        R.layout.activity_coin_recognition_result_coin_img, this))
    /**
     * When true, setCoinImages always loads URLs directly and never takes the animated path.
     */
    private var isReferenceImg: Boolean = false

    // 高清图和拠图加载状态
    private var loadState: Int = 0

    // 拠图进度状态
    private var progressState: Int = -1

    // 拠图超时检查
    private var loadTimeout: Cancelable? = null


    init {
        // The safe cast leaves activity null when the host is not CoinRecognitionResultActivity,
        // which also disables the animated path in setCoinImages.
        activity  = (getContext()?.findAppCompatActivity() as? CoinRecognitionResultActivity)
    }

    /**
     * Missing list entries become null URLs through getOrNull, so that slot shows only the loading
     * placeholder or whatever the loader does with null.
     */
    fun setCoinImages(urlList: List<String>?, clickListener: (position: Int) -> Unit) {
        showCoinViews()
        if (isReferenceImg) {
            binding.ivCoinOne.loadUrlWithPlaceholder(urlList?.getOrNull(0), R.drawable.ic_common_loading)
            binding.ivCoinTwo.loadUrlWithPlaceholder(urlList?.getOrNull(1), R.drawable.ic_common_loading)
        }else {
            // Only the first call, while loadState is 0 and the activity reports a scan
            // transition, starts the animated fetch; once the state is 1 or 2, URLs load directly.
            if (loadState == 0) {
                if (activity?.isScanCoinTransition() == true) {
                    loadCoinImagesFromAnimation(urlList?.getOrNull(0), urlList?.getOrNull(1))
                } else {
                    binding.ivCoinOne.loadUrlWithPlaceholder(urlList?.getOrNull(0), R.drawable.ic_common_loading)
                    binding.ivCoinTwo.loadUrlWithPlaceholder(urlList?.getOrNull(1), R.drawable.ic_common_loading)
                }
            }else {
                binding.ivCoinOne.loadUrlWithPlaceholder(urlList?.getOrNull(0), R.drawable.ic_common_loading)
                binding.ivCoinTwo.loadUrlWithPlaceholder(urlList?.getOrNull(1), R.drawable.ic_common_loading)
            }

        }
        // Each slot reports its index, 0 or 1, to the caller; a later call replaces these
        // listeners.
        binding.ivCoinOne.setOnSafeClick {
            clickListener(0)
        }
        binding.ivCoinTwo.setOnSafeClick {
            clickListener(1)
        }
    }

    /**
     * Entries are drawable ids written as decimal strings. A non-numeric first entry throws from
     * toInt, runCatching swallows it, and the second entry is then never applied either.
     */
    fun setCoinResourceImages(resourceList: ArrayList<String>?) {
        showCoinViews()
        runCatching {
            resourceList?.getOrNull(0)?.let { binding.ivCoinOne.setImageResource(it.toInt()) }
            resourceList?.getOrNull(1)?.let { binding.ivCoinTwo.setImageResource(it.toInt()) }
        }
        // Empty handlers replace listeners from an earlier setCoinImages call, so taps do nothing
        // here.
        binding.ivCoinOne.setOnSafeClick { }
        binding.ivCoinTwo.setOnSafeClick { }
    }

    fun loadCoinImages(urlList: ArrayList<String>?, jumpToDetailAction: () -> Unit) {
        // Moves progressState off 2, so a later startProgressAnimations is no longer blocked.
        progressState = 0
        binding.apply {
            // Transition names come from IntentConfig constants so the shared-element transition
            // can match these cards.
            cvCoinOne.transitionName = IntentConfig.SCAN_RESULT_SHARED_IMAGE_1
            cvCoinTwo.transitionName = IntentConfig.SCAN_RESULT_SHARED_IMAGE_2
            ivCoinOne.scaleType = ImageView.ScaleType.CENTER_CROP
            ivCoinTwo.scaleType = ImageView.ScaleType.CENTER_CROP
        }

        urlList?.getOrNull(0)?.let {
            // A failure on the first image is ignored and leaves the view unchanged.
            it.fetchBitmapForActivity(activity!!, success = { bitmap ->
                binding.ivCoinOne.setImageBitmap(bitmap)
            }, failed = {

            })
        }
        // jumpToDetailAction fires only from the second image's callback, on success or failure;
        // with fewer than two URLs it is never called.
        urlList?.getOrNull(1)?.let {
            it.fetchBitmapForActivity(activity!!, success = { bitmap ->
                binding.ivCoinTwo.setImageBitmap(bitmap)
                jumpToDetailAction()
            }, failed = {
                jumpToDetailAction()
            })
        }
    }

    /**
     * The width and height come from the first URL only; both slots use that shape.
     */
    fun setNoteImages(urlList: List<String>?, clickListener: (position: Int) -> Unit) {
        val imgWidth = URLUtil.getImageWidth(urlList?.getOrNull(0))
        val imgHeight = URLUtil.getImageHeight(urlList?.getOrNull(0))
        val ratio = imgWidth / imgHeight
        WPTLogger.error("tag", "imgWidth = ${imgWidth}  imgHeight = $imgHeight ,比例 = $ratio")

        // A portrait image, for example 600 by 900 with ratio below 1, uses the vertical views. A
        // landscape image, a square image or unknown (non-positive) sizes fall back to the
        // horizontal ones.
        if (imgWidth > 0 && imgHeight > 0 && ratio < 1) {
            showNoteViews(true)
            setAspectRatio(binding.ivNoteOneVertical, imgWidth.toInt(), imgHeight.toInt())
            setAspectRatio(binding.ivNoteTwoVertical, imgWidth.toInt(), imgHeight.toInt())

            binding.ivNoteOneVertical.loadUrl(urlList?.getOrNull(0))
            binding.ivNoteTwoVertical.loadUrl(urlList?.getOrNull(1))

            binding.ivNoteOneVertical.setOnSafeClick {
                clickListener(0)
            }
            binding.ivNoteTwoVertical.setOnSafeClick {
                clickListener(1)
            }
        } else {
            showNoteViews(false)

            binding.ivNoteOne.loadUrl(urlList?.getOrNull(0))
            binding.ivNoteTwo.loadUrl(urlList?.getOrNull(1))

            binding.ivNoteOne.setOnSafeClick {
                clickListener(0)
            }
            binding.ivNoteTwo.setOnSafeClick {
                clickListener(1)
            }
        }
    }

    /**
     * Called when the cut-out images are ready. Both downloads run in parallel, and any Glide
     * failure turns into a null bitmap instead of an exception.
     */
    fun cutoutSuccess(coinOneImgUrl: String?, coinTwoImgUrl: String?) {
        WPTLogger.error("tag", "抠图完成，开始加载图片")
        activity?.lifecycleScope?.launch {
            val deferred1 = async(Dispatchers.IO) {
                runCatching {
                    Glide.with(activity!!)
                        .asBitmap()
                        .load(coinOneImgUrl)
                        .submit()
                        .get()
                }.getOrNull()
            }
            val deferred2 = async(Dispatchers.IO) {
                runCatching {
                    Glide.with(activity!!)
                        .asBitmap()
                        .load(coinTwoImgUrl)
                        .submit()
                        .get()
                }.getOrNull()
            }
            val coinOneBitmap = deferred1.await()
            val coinTwoBitmap = deferred2.await()

            // Stops here if the lifecycle scope was cancelled while the blocking downloads were
            // running.
            if (!isActive) {
                return@launch
            }
            // 抠图完成,停止倒计时
            loadTimeout?.cancel()

            // After the timeout, loadCoinImagesFromAnimation already owns the spinners, so the
            // cut-outs just replace the images quietly, without rotation. Otherwise loadState 1
            // tells showCoinBitmaps to spin each coin once.
            if (loadState == 2) {
                coinOneBitmap?.let {
                    binding.ivCoinOne.setImageBitmap(it)
                }
                coinTwoBitmap?.let {
                    binding.ivCoinTwo.setImageBitmap(it)
                }
            } else {
                loadState = 1
                hideProgressBars()
                cancelProgressAnimations()
                showCoinBitmaps(coinOneBitmap, coinTwoBitmap)
                WPTLogger.error("tag", "抠图与图片加载完成")
            }
        }
    }

    /**
     * runCatching keeps teardown from throwing, for example when it is called before any animator
     * exists.
     */
    fun cancelCoinRotations() {
        runCatching {
            cancelProgressAnimations()
            coinOneAnimator?.cancel()
            coinTwoAnimator?.cancel()
        }
    }

    /**
     * Skipped when progressState is 2, so spinners hidden by the finished animated load do not
     * reappear.
     */
    fun startProgressAnimations() {
        if (progressState != 2) {
            progressState = 1
            binding.progressBarCoinOne.visibility = View.VISIBLE
            binding.progressBarCoinTwo.visibility = View.VISIBLE

            progressAnimatorOne = startRepeatingRotation(binding.progressBarCoinOne)
            progressAnimatorTwo = startRepeatingRotation(binding.progressBarCoinTwo)
        }
    }

    private fun cancelProgressAnimations() {
        runCatching {
            progressAnimatorOne?.cancel()
            progressAnimatorTwo?.cancel()
        }
    }

    /**
     * Loading placeholders replace whatever image or bitmap is currently shown in both coin slots.
     */
    fun showLoadingPlaceholders() {
        binding.ivCoinOne.setImageResource(R.drawable.ic_common_loading)
        binding.ivCoinTwo.setImageResource(R.drawable.ic_common_loading)
    }

    /**
     * loadTimeout is never reset to null, so this runs at most once per view instance.
     */
    private fun loadCoinImagesFromAnimation(coinOneImgUrl: String?, coinTwoImgUrl: String?) {
        if (loadTimeout != null) {
            return
        }
        // After 3000 ms the timeout sets loadState to 2, unless cutoutSuccess cancels it first.
        loadTimeout = postDelayedTask(3 * 1000L) {
            onLoadTimeout()
        }
        activity?.lifecycleScope?.launch {
            val deferred1 = async(Dispatchers.IO) {
                runCatching {
                    Glide.with(activity!!)
                        .asBitmap()
                        .load(coinOneImgUrl)
                        .submit()
                        .get()
                }.getOrNull()
            }
            val deferred2 = async(Dispatchers.IO) {
                runCatching {
                    Glide.with(activity!!)
                        .asBitmap()
                        .load(coinTwoImgUrl)
                        .submit()
                        .get()
                }.getOrNull()
            }
            // Awaiting both delays means the block resumes no earlier than the longer one, 3000
            // ms. For example, bitmaps that arrive at 800 ms are held until 3 s.
            val waitForFlagJob = async {
                delay(1000)
            }
            val waitCutoutJob = async {
                delay(3000)
            }
            val coinOneBitmap = deferred1.await()
            val coinTwoBitmap = deferred2.await()
            waitForFlagJob.await()
            waitCutoutJob.await()

            if (!isActive) {
                return@launch
            }
            // Setting progressState to 2 keeps startProgressAnimations from restarting the
            // spinners.
            progressState = 2
            hideProgressBars()
            cancelProgressAnimations()
            // The downloaded bitmaps are shown only when the timeout has already fired. If the
            // cut-out arrived in time, cutoutSuccess has already shown its own images.
            if (loadState == 2) {
                showCoinBitmaps(coinOneBitmap, coinTwoBitmap)
            }
        }
    }

    /**
     * Marks the timeout; afterwards cutoutSuccess only swaps images.
     */
    private fun onLoadTimeout() {
        loadState = 2
        WPTLogger.error("tag", "抠图与图片加载超时")
    }

    /**
     * "H,w:h" makes ConstraintLayout derive height from width; for example, 600:900 makes the
     * height 1.5 times the width.
     */
    private fun setAspectRatio(view: View, width: Int, height: Int) {
        val params = view.layoutParams as? LayoutParams
        params?.let {
            it.dimensionRatio = "H,$width:$height"
        }
        view.layoutParams = params
    }

    private fun showCoinViews() {
        binding.cvCoinOne.visibility = View.VISIBLE
        binding.cvCoinTwo.visibility = View.VISIBLE
        binding.ivNoteOne.visibility = View.GONE
        binding.ivNoteTwo.visibility = View.GONE
    }

    /**
     * true selects the portrait note views, false the landscape ones; the coin cards are hidden in
     * both cases.
     */
    private fun showNoteViews(screenShow: Boolean) {
        binding.cvCoinOne.visibility = View.GONE
        binding.cvCoinTwo.visibility = View.GONE
        if (screenShow) {
            binding.ivNoteOneVertical.visibility = View.VISIBLE
            binding.ivNoteTwoVertical.visibility = View.VISIBLE
            binding.ivNoteOne.visibility = View.GONE
            binding.ivNoteTwo.visibility = View.GONE
        } else {
            binding.ivNoteOne.visibility = View.VISIBLE
            binding.ivNoteTwo.visibility = View.VISIBLE
            binding.ivNoteOneVertical.visibility = View.GONE
            binding.ivNoteTwoVertical.visibility = View.GONE
        }
    }

    /**
     * One linear turn over 1 s, not repeated.
     */
    private fun startRotation(view: View): ObjectAnimator {
        return ObjectAnimator.ofFloat(view, "rotation", 0f, 360f).apply {
            duration = 1000
            interpolator = LinearInterpolator()
            start()
        }
    }

    /**
     * One linear turn every 400 ms, repeating until cancelled.
     */
    private fun startRepeatingRotation(view: View): ObjectAnimator {
        return ObjectAnimator.ofFloat(view, "rotation", 0f, 360f).apply {
            duration = 400
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    private fun hideProgressBars() {
        binding.progressBarCoinOne.visibility = View.GONE
        binding.progressBarCoinTwo.visibility = View.GONE
    }

    /**
     * FIT_CENTER replaces the CENTER_CROP set by loadCoinImages so the whole cut-out is visible. A
     * null bitmap leaves that slot's earlier image in place.
     */
    private fun showCoinBitmaps(coinOneBitmap: Bitmap?, coinTwoBitmap: Bitmap?) {
        binding.ivCoinOne.scaleType = ImageView.ScaleType.FIT_CENTER
        binding.ivCoinTwo.scaleType = ImageView.ScaleType.FIT_CENTER
        coinOneBitmap?.let {
            binding.ivCoinOne.setImageBitmap(it)
        }
        coinTwoBitmap?.let {
            binding.ivCoinTwo.setImageBitmap(it)
        }
        if (loadState == 1) {
            coinOneAnimator = startRotation(binding.ivCoinOne)
            coinTwoAnimator = startRotation(binding.ivCoinTwo)
        }
    }

    /**
     * Must be set before setCoinImages, which reads it to decide whether to load directly.
     */
    fun setIsReferenceImgView(isReferenceImg: Boolean) {
        this.isReferenceImg = isReferenceImg
    }
}
