/*
 * Shows a full-screen pager of images from the URL list, one page per URL, with a "current/total"
 * indicator and a close button. For each page, a background coroutine loads the bitmap with Glide,
 * works out a fit-to-width scale and builds a watermarked copy. It then installs both bitmaps on
 * the main thread into two stacked zoomable views. A URL stored as a keyed tag on the source view
 * lets stale results be dropped. When long press is enabled, a long press swaps to the watermark
 * view at the same zoom and position, and subclasses can steer this through canSwapViews and
 * onImageLoaded.
 */
package com.meldelor.coin.lib.base.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PointF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.ImageViewState
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.extensions.setVisibleOrGone
import com.meldelor.coin.lib.base.R
import com.meldelor.coin.lib.base.databinding.BaseActivityImageBrowseBinding
import com.meldelor.coin.lib.base.viewholder.ViewHolder
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel
import com.meldelor.coin.lib.util.ListUtil
import com.meldelor.coin.lib.util.bitmap.BitmapUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 浏览图片
 */
open class ImageBrowseActivity : BaseActivity<BaseViewModel, BaseActivityImageBrowseBinding>() {

    /**
     * Read when initView builds the pager, so imageUrls and startPosition must be set before
     * initView runs.
     */
    @JvmField var imageUrls = arrayListOf<String>()
    @JvmField var startPosition = 0
    /**
     * Checked only when a page's bitmaps finish loading, so changing it afterwards affects only
     * later loads.
     */
    @JvmField var longPressEnabled: Boolean = false // 是否开启可长按查看水印能力
    @JvmField var waterSealEnabled: Boolean = false // 是否启用水印开关

    /**
     * Returns screenWidth / bitmapWidth in all four branches. With a 1080x1920 screen, a 540x800
     * bitmap gives 2.0 and a 2160x1000 bitmap gives 0.5. A 1080x500 bitmap matches no branch and
     * stays 1. A null bitmap gives 0.
     */
    private fun computeFitScale(bitmap: Bitmap?): Float {
        if (bitmap == null) return 0f
        val dm = windowManager
        val width = dm.defaultDisplay.width // 获取宽度
        val height = dm.defaultDisplay.height // 获取高度
        val bitmapWidth = bitmap.width // 获取bitmap宽度
        val bitmapHeight = bitmap.height // 获取bitmap高度
        var fitScale = 1f
        when {
            bitmapWidth > width && bitmapHeight > height -> fitScale = 1.0f * width / bitmapWidth
            bitmapWidth < width && bitmapHeight < height -> fitScale = 1.0f * width / bitmapWidth
            bitmapWidth <= width && bitmapHeight > height -> fitScale = 1.0f * width / bitmapWidth
            bitmapWidth > width && bitmapHeight <= height -> fitScale = 1.0f * width / bitmapWidth
        }

        return fitScale
    }

    override fun initView() {
        binding.viewPager.adapter = object : RecyclerView.Adapter<ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                return ViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.base_item_image_browse, parent, false)
                )
            }

            override fun getItemCount(): Int {
                return ListUtil.size(imageUrls)
            }

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                val ivSource = holder.itemView.findViewById<SubsamplingScaleImageView>(R.id.ivPic)!!
                // Resets the recycled view's source before the asynchronous load below replaces
                // it.
                ivSource.setImage(ImageSource.resource(0))

                val imgUrl: String = imageUrls[position]
                val ivWaterSeal = holder.itemView.findViewById<SubsamplingScaleImageView>(R.id.ivWaterSeal)!!
                showImage(ivSource, ivWaterSeal, imgUrl)
            }
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Positions are zero-based, so page index 2 of 5 shows "3/5".
                binding.tvIndicator.text = "${position + 1}/${imageUrls.size}"
            }
        })
        binding.viewPager.setCurrentItem(startPosition, false)
        // Sets the text directly so the indicator is right from the start rather than depending on
        // the page callback.
        binding.tvIndicator.text = "${startPosition + 1}/${imageUrls.size}"
        // Hidden only when there is exactly one image; an empty list still shows it.
        binding.tvIndicator.setVisibleOrGone(ListUtil.size(imageUrls) != 1)
        binding.closeBrowse.setOnSafeClick { finish() }
    }

    /***
     * 显示图片
     * @param ivSource 原图控件
     * @param ivWaterSeal 加水印图片控件
     */
    private fun showImage(ivSource: SubsamplingScaleImageView, ivWaterSeal: SubsamplingScaleImageView, imageUrl: String) {
        // Stored under the R.id.ivPic key and compared on the main thread, so a result that
        // arrives after the holder was rebound to another URL is ignored.
        ivSource.setTag(R.id.ivPic, imageUrl)
        lifecycleScope.launch(Dispatchers.IO) {
            runCatching {
                // submit().get() blocks until Glide finishes, which is why this runs on the IO
                // dispatcher. A load failure throws into runCatching and the page stays blank.
                val bitmap = Glide.with(this@ImageBrowseActivity).asBitmap()
                    .load(imageUrl).submit().get()
                val fitScale = computeFitScale(bitmap)
                val waterSeal =
                    BitmapFactory.decodeResource(context2.resources, R.drawable.ic_water_seal)
                // May yield null, in which case neither view receives an image or listeners.
                val bitmapWaterSeal = BitmapUtils.addWatermark(context2, bitmap, waterSeal)
                withContext(Dispatchers.Main) {
                    // If the coroutine was cancelled while the bitmaps were being prepared, for
                    // example because the lifecycle ended, or the view was rebound to another
                    // image, the views are left untouched.
                    if (!isActive || ivSource.getTag(R.id.ivPic) != imageUrl) return@withContext
                    // Allows zooming two steps past the fit scale; a fitScale of 0.5 gives a
                    // maximum of 2.5.
                    ivSource.maxScale = fitScale + 2
                    ivWaterSeal.maxScale = fitScale + 2
                    bitmap?.let {
                        bitmapWaterSeal?.let {
                            // 使用runCatching忽略设置图片时的错误
                            runCatching {
                                // Both views open at the same fit scale, so the width fills the
                                // screen and a later swap lines up.
                                ivSource.setImage(
                                    ImageSource.bitmap(bitmap),
                                    ImageViewState(fitScale, PointF(0f, 0f), -1)
                                )
                                ivWaterSeal.setImage(
                                    ImageSource.bitmap(bitmapWaterSeal),
                                    ImageViewState(fitScale, PointF(0f, 0f), -1)
                                )
                            }
                            // Tapping the image closes the browser unless the activity is already
                            // finishing.
                            ivSource.setOnSafeClick { if (!context2.isFinishing) onBackPressed() }

                            if (longPressEnabled) {
                                val onLongPressListener = View.OnLongClickListener {
                                    if (canSwapViews()) {
                                        ivWaterSeal.apply {
                                            // Copies the source view's current zoom and centre so
                                            // the swap shows the same region without a jump.
                                            setScaleAndCenter(
                                                ivSource.scale,
                                                ivSource.center
                                            )
                                            visibility = View.VISIBLE
                                        }
                                        ivSource.visibility = View.GONE
                                    }
                                    // Runs on every long press, whether or not the views were
                                    // swapped.
                                    onImageLoaded(ivSource, ivWaterSeal, bitmap, bitmapWaterSeal)

                                    true // 事件消耗
                                }
                                ivSource.setOnLongClickListener(onLongPressListener)
                                // Uses the unkeyed tag, so the URL stored under R.id.ivPic is not
                                // overwritten.
                                ivSource.tag = onLongPressListener
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Subclasses return false to keep the source view visible on long press while still receiving
     * onImageLoaded.
     */
    open fun canSwapViews() = true

    // 长按图片时回调
    open fun onImageLoaded(ivSource: SubsamplingScaleImageView, ivWaterSeal: SubsamplingScaleImageView, bitmap: Bitmap?, bitmapWaterSeal: Bitmap?) {
        // 默认空实现，不必覆写
    }

    override fun initData() {

    }

    override fun initStatusBar() {
        setTranslucentViewSpan(binding.viewStateSpan)
    }

    override fun finish() {
        super.finish()
        // Applies to every exit path, including the close button and the tap that calls
        // onBackPressed.
        overridePendingTransition(R.anim.base_fade_in_300ms, R.anim.base_fade_out_300ms)
    }

    companion object
}
