/*
 * Lets the user replace one face of a recognized coin by picking another capture from a horizontal
 * gallery, while the opposite face stays fixed beside it. initView reads the side flag, both path
 * lists and the recognition result from the intent, mirrors the layout and wires the gallery.
 * initData depends on those fields; it fills the gallery and starts it on the current choice.
 * Submit turns the last selection into the result for the caller.
 */
package com.meldelor.coin.client.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.CoinModifyGalleryAdapter
import com.meldelor.coin.client.bean.CoinRecognizeResultBean
import com.meldelor.coin.client.bean.file.AppraisalFileBean
import com.meldelor.coin.client.databinding.ActivityCoinRecognizeModifyBinding
import com.meldelor.coin.client.viewmodel.CoinRecognitionMultiScanViewModel
import com.meldelor.coin.extensions.setOnClick
import com.meldelor.coin.imageloader.loadImage
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.StatusBarUtil
import com.meldelor.coin.lib.widgets.recyclerview.GalleryLayoutManager
import kotlin.math.abs

/**
 * The single-argument getParcelableExtra used in initView is deprecated on newer Android versions.
 */
@Suppress("DEPRECATION")
class CoinRecognizeModifyActivity :
    BaseActivity<CoinRecognitionMultiScanViewModel, ActivityCoinRecognizeModifyBinding>() {

    /**
     * True when the front face is edited; picks the gallery list, the layout side and which result
     * side is rebuilt on submit.
     */
    private var isFront: Boolean = false
    private var frontImages: ArrayList<String>? = null
    private var backImages: ArrayList<String>? = null
    /**
     * Set by the selection listener and read by submit; stays 0 until a selection is reported.
     */
    private var selectedIndex: Int = 0
    private var resultBean: CoinRecognizeResultBean? = null
    private val galleryItems: ArrayList<String> = arrayListOf()
    private val galleryAdapter by lazy {
        CoinModifyGalleryAdapter(galleryItems)
    }
    private val galleryLayoutManager: GalleryLayoutManager by lazy {
        GalleryLayoutManager(1)
    }

    override fun initStatusBar() {
        StatusBarUtil.makeStatusBarLight(this)
        EdgeToEdgeUtil.applyToActivity(this, false, getColor(R.color.white))
    }

    override fun initData() {
        galleryItems.clear()
        // The fixed image shows the other face: imgs index 1 (back) when editing the front, index
        // 0 (front) otherwise.
        if (isFront){
            frontImages?.let { galleryItems.addAll(it) }
            galleryAdapter.setNewData(galleryItems)
            binding.IvPositive.loadImage(resultBean?.imgs?.get(1))
        }else{
            backImages?.let { galleryItems.addAll(it) }
            galleryAdapter.setNewData(galleryItems)
            binding.IvPositive.loadImage(resultBean?.imgs?.get(0))
        }
        // Starts on the path the result uses for this side (originFilePathList index 0 front, 1
        // back); indexOf gives -1 when that path is absent, and 1 is used only when the list is
        // null.
        val selectedPosition = if (isFront) {
            frontImages?.indexOf(resultBean?.originFilePathList?.getOrNull(0)) ?: 1
        } else {
            backImages?.indexOf(resultBean?.originFilePathList?.getOrNull(1)) ?: 1
        }
        WPTLogger.debug("CoinRecognizeModifyActivity","selectedPosition = $selectedPosition")
        galleryLayoutManager.attach(binding.recyclerView, selectedPosition)
    }

    override fun initView() {
        setActivityTitle(getString(R.string.Correct))
        binding.titleLayout.root.setBackgroundColor(Color.WHITE)
        isFront = intent.getBooleanExtra("isFront",false)
        applyLayoutConstraints(isFront)
        frontImages = intent?.getStringArrayListExtra("frontImg")
        backImages = intent?.getStringArrayListExtra("backImg")
        resultBean = intent?.getParcelableExtra<CoinRecognizeResultBean?>("selectedBanner")
        galleryLayoutManager.setCallbackInFling(true)
        // Shrink each page by its distance from the center
        galleryLayoutManager.setItemTransformer { _, page, offset ->
            page?.apply {
                // A centered pivot shrinks pages toward their middle: offset 0 keeps scale 1,
                // offset 1 gives 0.85, offset 2 gives 0.7.
                pivotX = width / 2f
                pivotY = height / 2f
                val scale = 1 - abs(offset) * 0.15f
                scaleX = scale
                scaleY = scale
            }
        }
        binding.recyclerView.adapter = galleryAdapter
        // Dims every attached child to 0.8 alpha, then restores the selected one, so only that
        // item is fully opaque.
        galleryLayoutManager.setOnItemSelectedListener { recyclerView, item, position ->
            recyclerView!!.children.forEach { child ->
                child.findViewById<ImageView>(R.id.itemGallery).alpha = 0.8f
            }

            item.findViewById<ImageView>(R.id.itemGallery).alpha = 1f
            selectedIndex = position
        }
        // Tapping only scrolls; selectedIndex changes through the selection listener, not here.
        galleryAdapter.setOnItemClickListener { _, _, position ->
            binding.recyclerView.smoothScrollToPosition(position)
        }
        binding.tvSubmit.setOnClick {
            val data = Intent()
            // Only the edited side gets the newly chosen local path, with no URL; the other side
            // keeps its original path and uploaded URL from the result.
            val frontImg = if (isFront){
                AppraisalFileBean(filePath = frontImages?.getOrNull(selectedIndex))
            }else{
                AppraisalFileBean(filePath = resultBean?.originFilePathList?.getOrNull(0), fileUrl = resultBean?.imgs?.getOrNull(0))
            }
            data.putExtra("frontImg", frontImg)
            val backImg = if (isFront){
                AppraisalFileBean(filePath = resultBean?.originFilePathList?.getOrNull(1), fileUrl = resultBean?.imgs?.getOrNull(1))
            }else{
                AppraisalFileBean(filePath = backImages?.getOrNull(selectedIndex))
            }
            data.putExtra("backImg", backImg)
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }
    private fun applyLayoutConstraints(positive: Boolean) {
        binding.apply {
            val constraintLayout = modifyContainer
            val constraintSet = ConstraintSet()
            constraintSet.clone(constraintLayout)
            // With positive true the image spans guideline to parent end and the gallery parent
            // start to guideline; false swaps the halves.
            constraintSet.connect(IvPositive.id, ConstraintSet.START,
                if (positive) guideline.id else ConstraintSet.PARENT_ID, ConstraintSet.START)
            constraintSet.connect(IvPositive.id, ConstraintSet.END,
                if (positive) ConstraintSet.PARENT_ID else guideline.id, ConstraintSet.END)
            constraintSet.connect(recyclerView.id, ConstraintSet.START,
                if (positive) ConstraintSet.PARENT_ID else guideline.id, ConstraintSet.START)
            constraintSet.connect(recyclerView.id, ConstraintSet.END,
                if (positive) guideline.id else ConstraintSet.PARENT_ID, ConstraintSet.END)
            constraintSet.applyTo(constraintLayout)
        }
    }
}
