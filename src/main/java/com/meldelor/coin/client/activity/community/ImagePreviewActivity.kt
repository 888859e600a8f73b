/*
 * Shows a pager of images with a bottom save dialog and, when editImgCollectUri is set, an edit
 * bar for saving or replacing the current image. The edit bar's save button reuses the long-press
 * handler of the visible page. Its replace button runs permission request, then image chooser,
 * then crop screen, then viewModel2.replaceImage. Results come back through viewModel2's
 * resultData, which rewrites the first two imageUrls, refreshes the pager and dispatches event
 * 10044 through Messenger. onImageLoaded builds the save dialog, and saveWithWatermark reads its
 * item indices using the same watermark and subscription test, so the two must change together.
 */
package com.meldelor.coin.client.activity.community

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ObjectUtils
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.crop.RecognitionImgCropActivity
import com.meldelor.coin.client.activity.pay.SubscriberOpenVipActivity
import com.meldelor.coin.client.viewmodel.image.ImageBrowseViewModel
import com.meldelor.coin.client.widgets.recognition.PreviewBottomImgEditView
import com.meldelor.coin.extensions.withSpans
import com.meldelor.coin.lib.base.activity.ImageBrowseActivity
import com.meldelor.coin.lib.base.util.AddWaterSaveImgUtil
import com.meldelor.coin.lib.base.util.ImageChooser
import com.meldelor.coin.lib.base.util.report.AppReportManager
import com.meldelor.coin.lib.base.util.report.ReportConfigUtil
import com.meldelor.coin.lib.google.pay.GoogleBillingStateUtil
import com.meldelor.coin.lib.permission.WPTPermission
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.widgets.dialog.BottomItemDialog
import com.meldelor.coin.messenger.Messenger

/**
 * 展示图片预览界面
 */
class ImagePreviewActivity : ImageBrowseActivity() {

    /**
     * Save dialog from the latest onImageLoaded call; each call replaces it, and onDestroy
     * dismisses it.
     */
    private var itemDialog: Dialog? = null
    /**
     * Obtained in initView and scoped to this activity; it carries the replace-image request and
     * its resultData, apart from the base class's viewModel.
     */
    private var viewModel2 : ImageBrowseViewModel? = null
    /**
     * Edit mode is wired in initView only when this is non-empty; it is also passed to
     * replaceImage and included in the 10044 event.
     */
    var editImgCollectUri : String? = null

    override fun initView() {
        super.initView()
        viewModel2 = ViewModelProvider(this)[ImageBrowseViewModel::class.java]
        if (ObjectUtils.isNotEmpty(editImgCollectUri)){
            EdgeToEdgeUtil.applyInsets(binding.flBottomView)
            binding.flBottomView.removeAllViews()
            val editImgView =
                PreviewBottomImgEditView(this@ImagePreviewActivity).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
            binding.flBottomView.addView(editImgView)
            editImgView.setSaveImageClick {
                // Finds the visible page's view by taking the pager's first child as a
                // RecyclerView and asking its layout manager for the current position; if any step
                // yields null, the click does nothing.
                val recyclerView = binding.viewPager.getChildAt(0) as? RecyclerView
                val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager
                val position = binding.viewPager.currentItem
                val itemView = layoutManager?.findViewByPosition(position)
                val ivPic = itemView?.findViewById<SubsamplingScaleImageView>(R.id.ivPic)
                // Calls whatever OnLongClickListener is stored in the image view's tag, so the
                // bar's save button acts like a long press on that page.
                val onLongClickListener =
                    ivPic?.tag as? View.OnLongClickListener
                onLongClickListener?.onLongClick(ivPic)

            }
            editImgView?.setReplaceImageClick {
                WPTPermission.requestMediaImages(
                    this,
                    false,
                    onGranted = { _ ->
                        ImageChooser(context2).chooseMedia(1, object : ImageChooser.ChooseMediaCallback {
                            override fun onMediaChosen(list: List<String>) {
                                // Captured before cropping so the callback knows which URL is
                                // being replaced.
                                val oldImgUrl = imageUrls.getOrNull(binding.viewPager.currentItem)
                                val localImgUrl = list.getOrNull(0)
                                RecognitionImgCropActivity.start(context2, localImgUrl) { newImgUrl, isLocal ->
                                    val isFrontSide = imageUrls.getOrNull(0) == oldImgUrl
                                    viewModel2?.replaceImage(
                                        vm = viewModel,
                                        uriStr = editImgCollectUri,
                                        isFront = isFrontSide,
                                        currentCollectId = oldImgUrl,
                                        currentCollectName = newImgUrl,
                                        isRound = isLocal
                                    )
                                }
                            }
                        })
                    },
                    onDenied = { }
                )
            }

            // Observed only in edit mode; the observer is tied to this activity's lifecycle.
            viewModel2?.resultData?.observe(this) {
                val newFront = it?.frontImg
                val newBack = it?.backImg
                // Updates only when both sides are non-empty, and imageUrls must hold at least two
                // entries for the writes below.
                if (ObjectUtils.isNotEmpty(newFront)&& ObjectUtils.isNotEmpty(newBack)) {
                    imageUrls[0] = newFront ?: ""
                    imageUrls[1] = newBack ?: ""
                    // A full refresh, because both pages may have changed.
                    binding.viewPager.adapter?.notifyDataSetChanged()

                    Messenger.getInstance().dispatch(10044, Bundle().apply {
                        putString("editImgCollectUri", editImgCollectUri)
                        putString("frontImg", newFront)
                        putString("backImg", newBack)
                    })
                }
            }
        }
    }

    /**
     * Returns true only for users who are not subscribed.
     */
    override fun canSwapViews(): Boolean {
        return !GoogleBillingStateUtil.isSubscribed()
    }

    override fun onImageLoaded(
        ivSource: SubsamplingScaleImageView,
        ivWaterSeal: SubsamplingScaleImageView,
        originalBitmap: Bitmap?,
        waterSealBitmap: Bitmap?
    ) {
        // Any exception while building or showing the dialog is caught and ignored, so no dialog
        // appears in that case.
        runCatching {
            val items: Array<CharSequence>
            // Builds two items, the highlighted text with icon at index 0 and Save at index 1;
            // otherwise Save is the only item, at index 0.
            if (waterSealEnabled && !GoogleBillingStateUtil.isSubscribed()) {
                val drawable = ContextCompat.getDrawable(this, R.drawable.ic_pro)
                val allPoint = SpannableStringBuilder()
                val watermark =
                    getString(R.string.save_watermark_free).withSpans(ForegroundColorSpan(Color.parseColor("#FFC38242")))
                allPoint.append(watermark)
                allPoint.append(" ")
                if (drawable != null) {
                    // ImageSpan draws the drawable within its bounds, so they are set to the
                    // intrinsic size before the span is added.
                    drawable.setBounds(
                        0,
                        0,
                        drawable.intrinsicWidth,
                        drawable.intrinsicHeight
                    )
                    // The "img" text is only a placeholder that the ImageSpan draws over.
                    allPoint.append("img".withSpans(ImageSpan(drawable, ImageSpan.ALIGN_BASELINE)))
                }
                AppReportManager.appReportOther("1020", "20")
                items = arrayOf(allPoint, getString(R.string.Save))
            }else{
                items = arrayOf(getString(R.string.Save))
            }
            itemDialog = BottomItemDialog(context2, items)
                .setCancelText(getString(R.string.Cancel))
                .setCancelTextColor(Color.parseColor("#007AFF"))
                .setOnItemClickListener(object : BottomItemDialog.OnItemClickListener {
                    override fun onItemClick(which: Int) {
                        saveWithWatermark(which, originalBitmap, waterSealBitmap)
                    }
                })
            // Leaves the image behind the dialog undimmed.
            itemDialog?.window?.setDimAmount(0f)
            itemDialog?.show()
            // When the dialog closes for any reason, the source image view is shown again and the
            // watermark view is hidden.
            itemDialog?.setOnDismissListener {
                ivWaterSeal.visibility = View.GONE
                ivSource.visibility = View.VISIBLE
            }
        }

    }

    private fun saveWithWatermark(
        which: Int,
        originalBitmap: Bitmap?,
        waterSealBitmap: Bitmap?
    ) {
        // The subscription state is read again at click time, so it should match the state used
        // when the items were built.
        if (waterSealEnabled && !GoogleBillingStateUtil.isSubscribed()) {
            when (which) {
                0 -> {
                    // Index 0 is the highlighted item; it sets the report config and then opens
                    // the subscription screen with argument 1.
                    ReportConfigUtil.config = "20"

                    SubscriberOpenVipActivity.start(this, 1)
                }
                1 -> {
                    AddWaterSaveImgUtil.saveBitmap(context2, waterSealBitmap, true)
                }
            }
        } else {
            // Single-item case: subscribers save the original bitmap, and others, when the
            // watermark is disabled, save waterSealBitmap.
            if (which == 0) {
                if (GoogleBillingStateUtil.isSubscribed()) {
                    AddWaterSaveImgUtil.saveBitmap(context2, originalBitmap, true)
                } else {
                    AddWaterSaveImgUtil.saveBitmap(context2, waterSealBitmap, true)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes any open dialog so it does not outlive the activity's window.
        itemDialog?.dismiss()
    }

}
