/*
 * Shows the user's result images and the reference images in two image views, along with a
 * 3D-display row and an "add images" button. bindResult is the main entry: it sets up the bottom
 * actions, then the result images, then the reference images, showing loading placeholders instead
 * while coin sides are being verified and referenceImgLoadState is not 2. Taps on the image views
 * call companion functions that receive this header and use its resultActivity, resolved once in
 * init, to open image browsers or a web page, or to request an image change. The remaining public
 * methods pass straight through to the two image views for text, animations, fold state, theme
 * colours and resource images.
 */
package com.meldelor.coin.client.widgets.recognition

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.CoinRecognitionResultActivity
import com.meldelor.coin.client.activity.webview.WebViewActivity
import com.meldelor.coin.client.bean.CoinRecognizeResultBean
import com.meldelor.coin.client.bean.CollectInfoBean
import com.meldelor.coin.client.databinding.ActivityCoinRecognitionBannerBinding
import com.meldelor.coin.client.widgets.guide.CoinInfo
import com.meldelor.coin.extensions.getActivity
import androidx.core.view.isVisible
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.UrlConstants
import com.meldelor.coin.lib.util.route.JumpPageUtil

/**
 * 识别结果页顶部的图片展示Header
 */
class CoinBannerHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Null when the context does not resolve to a CoinRecognitionResultActivity; bindBottomActions
     * then returns early and the ?. calls below do nothing.
     */
    private var resultActivity: CoinRecognitionResultActivity? = null

    /**
     * Read only by bindResult when verifyCoinSides is true: any value other than 2, including the
     * initial 0, shows loading placeholders instead of reference images, so callers set it before
     * calling bindResult.
     */
    var referenceImgLoadState: Int = 0

    companion object {
        /**
         * 结果图点击：
         * - editable 时：
         *   - 占位图（UrlConstants.isDefaultImageUrl）：请求图片权限
         *   - 非占位图：进入“可编辑”的图片浏览页
         * - 其它情况：进入普通图片浏览页
         */
        private fun onResultImgClick(
            data: CoinRecognizeResultBean?,
            editable: Boolean,
            view: CoinBannerHeaderView,
            index: Int
        ) {
            // A missing data object or imgs list ends the tap without any action.
            val images = data?.imgs ?: return
            if (ObjectUtils.isEmpty(images)) return
            if (editable) {
                // getOrNull stops an index past the end from throwing; that case passes null to
                // isDefaultImageUrl.
                val isPlaceholder = UrlConstants.isDefaultImageUrl(images.getOrNull(index))
                if (isPlaceholder) {
                    // The argument says whether the first slot was tapped: index 0 gives true and
                    // index 1 gives false.
                    view.resultActivity?.changeImage(index == 0)
                } else {
                    // 非占位：进入编辑模式的图片浏览页
                    val isShare = view.resultActivity?.isShareWithImages() == true
                    // The edit browser also receives collectUri, which is null when collectInfo is
                    // absent.
                    JumpPageUtil.openImageBrowserForEdit(
                        view.resultActivity,
                        images,
                        index,
                        isShare,
                        data.collectInfo?.collectUri
                    )
                }
            } else {
                // The !! requires the header to sit inside a CoinRecognitionResultActivity, and it
                // throws otherwise.
                view.resultActivity!!.let {
                    val isShare = view.resultActivity?.isShareWithImages() == true
                    JumpPageUtil.openImageBrowser(it, images, index, isShare, true)
                }
            }
        }

        /**
         * Note (non-coin) result images use this read-only preview in both editable and
         * non-editable modes.
         */
        private fun openResultImgPreview(
            data: CoinRecognizeResultBean?,
            view: CoinBannerHeaderView,
            index: Int
        ) {
            val images = data?.imgs ?: return
            if (ObjectUtils.isEmpty(images)) return
            view.resultActivity!!.let {
                val isShare = view.resultActivity?.isShareWithImages() == true
                JumpPageUtil.openImageBrowser(it, images, index, isShare, true)
            }
        }

        /**
         * Used for coin reference images; openReferenceImgViewer makes the same call for note
         * reference images.
         */
        private fun openReferenceImgPreview(
            images: List<String>?,
            view: CoinBannerHeaderView,
            index: Int
        ) {
            if (images == null || ObjectUtils.isEmpty(images)) return
            view.resultActivity!!.let {
                val isShare = view.resultActivity?.isShareWithImages() == true
                JumpPageUtil.openImageBrowser(it, images, index, isShare, true)
            }
        }

        private fun openReferenceImgViewer(
            images: List<String>?,
            view: CoinBannerHeaderView,
            index: Int
        ) {
            if (images == null || ObjectUtils.isEmpty(images)) return
            view.resultActivity!!.let {
                val isShare = view.resultActivity?.isShareWithImages() == true
                JumpPageUtil.openImageBrowser(it, images, index, isShare, true)
            }
        }

        /**
         * vrImg and shareRequestData are both null when collectInfo or its vrInfo is absent.
         */
        private fun openVrPage(view: CoinBannerHeaderView, collectInfo: CollectInfoBean?, clickedView: View) {
            val vrImg = collectInfo?.vrInfo?.vrImg
            val shareRequestData = collectInfo?.vrInfo?.shareRequestData
            WebViewActivity.start(view.resultActivity, vrImg, shareRequestData)
        }

        private fun onAddImagesClick(view: CoinBannerHeaderView, clickedView: View) {
            // Passes null rather than the per-slot Boolean that onResultImgClick sends.
            view.resultActivity?.changeImage(null)
        }
    }

    /**
     * Inflating with this view as the root attaches the layout's children to this
     * ConstraintLayout, so the binding wraps this view.
     */
    private val binding = ActivityCoinRecognitionBannerBinding.bind(
        View.inflate(context, R.layout.activity_coin_recognition_banner, this)
    )

    init {
        resultActivity = context?.getActivity() as? CoinRecognitionResultActivity
        // Flags only the second image view as the reference view; the result view is left
        // unflagged.
        binding.coinResultReferenceImgView.setIsReferenceImgView(true)
    }

    fun setImgTitlesVisible(visible: Boolean) {
        binding.llMyImgTitle.isVisible = visible
        binding.llReferenceImageTitle.isVisible = visible
        binding.coinResultReferenceImgView.isVisible = visible
    }

    fun setImgTexts(headText: String?, tailText: String?) {
        binding.coinResultImgView.cutoutSuccess(headText, tailText)
    }

    fun setResultImgs(imgs: ArrayList<String>?, callback: () -> Unit) {
        binding.coinResultImgView.loadCoinImages(imgs, callback)
    }

    /**
     * The bottom actions read the imgs argument, while both image views read data.imgs and
     * data.imgList.
     */
    fun bindResult(
        isCoin: Boolean,
        imgs: ArrayList<String>?,
        data: CoinRecognizeResultBean?,
        editable: Boolean
    ) {
        bindBottomActions(isCoin, imgs, data)
        bindResultImgs(isCoin, data, editable)
        // Example: verifyCoinSides true with state 0 shows placeholders, state 2 shows the real
        // images, and false or null shows the images whatever the state is.
        if (data?.verifyCoinSides == true) {
            // 加载状态不为 2 时显示参考图占位
            val isReferenceImgLoading = referenceImgLoadState != 2
            bindReferenceImgs(isCoin, data, isReferenceImgLoading)
        } else {
            bindReferenceImgs(isCoin, data, false)
        }
    }

    private fun bindBottomActions(isCoin: Boolean, imgs: ArrayList<String>?, data: CoinRecognizeResultBean?) {
        val collectInfo = data?.collectInfo
        // Without an activity, neither button's visibility or click listener is changed.
        if (resultActivity == null) return
        val vrImg = collectInfo?.vrInfo?.vrImg
        // The 3D row is shown only when vrImg is non-empty, and its tap opens the web page with
        // that collectInfo.
        if (ObjectUtils.isNotEmpty(vrImg)) {
            binding.llBottomMore.visibility = VISIBLE
            binding.tv3dDisplay.setOnSafeClick { openVrPage(this, collectInfo, it) }
        } else {
            binding.llBottomMore.visibility = GONE
        }
        val addImages = binding.tvAddImages
        // The button is shown when either of the first two slots is a placeholder URL; for
        // example, [real, default] shows it and [real, real] hides it.
        val isNeedBind = UrlConstants.isDefaultImageUrl(imgs?.getOrNull(0))
                || UrlConstants.isDefaultImageUrl(imgs?.getOrNull(1))
        if (isNeedBind) {
            addImages.visibility = VISIBLE
            addImages.setOnSafeClick { v -> onAddImagesClick(this, v) }
        } else {
            addImages.visibility = GONE
        }
    }

    private fun bindResultImgs(isCoin: Boolean, data: CoinRecognizeResultBean?, editable: Boolean) {
        // A null or empty list returns early and leaves whatever the result view showed before.
        if (ObjectUtils.isEmpty(data?.imgs)) return
        // Coin images use the editable-aware handler; note images always open the plain preview.
        if (isCoin) {
            binding.coinResultImgView.setCoinImages(data?.imgs) { index ->
                onResultImgClick(data, editable, this, index)
            }
        } else {
            binding.coinResultImgView.setNoteImages(data?.imgs) { index ->
                openResultImgPreview(data, this, index)
            }
        }
    }

    /**
     * Binds the reference images directly and ignores referenceImgLoadState, for use once loading
     * has finished.
     */
    fun showReferenceImgs(isCoin: Boolean, data: CoinRecognizeResultBean?) {
        bindReferenceImgs(isCoin, data, false)
    }

    private fun bindReferenceImgs(isCoin: Boolean, data: CoinRecognizeResultBean?, isLoading: Boolean) {
        // The placeholder branch returns before imgList is read, so no click handlers are attached
        // in that case.
        if (isLoading) {
            binding.coinResultReferenceImgView.showLoadingPlaceholders()
            return
        }
        val imgs = data?.imgList
        // An empty or null imgList keeps the previous reference content in place.
        if (ObjectUtils.isEmpty(imgs)) return
        // The click lambdas capture this list, so a tap opens the list bound by this call.
        val localImgs = imgs
        if (isCoin) {
            binding.coinResultReferenceImgView.setCoinImages(imgs) { index ->
                openReferenceImgPreview(localImgs, this, index)
            }
        } else {
            binding.coinResultReferenceImgView.setNoteImages(imgs) { index ->
                openReferenceImgViewer(localImgs, this, index)
            }
        }
    }

    /** Folds (hides) or unfolds the reference images; their title stays. */
    fun setReferenceFold(folded: Boolean) {
        binding.coinResultReferenceImgView.visibility = if (folded) View.GONE else View.VISIBLE
    }

    fun resetResultImgs() {
        binding.coinResultImgView.cancelCoinRotations()
    }

    fun stopResultImgs() {
        binding.coinResultImgView.startProgressAnimations()
    }

    fun setImgTitleAndLineTitleColor(isDarkMode: Boolean) {
        // Both titles always get the same line drawables and text colour; only the dark-mode flag
        // picks which set is used.
        if (isDarkMode) {
            binding.flMyImageTitleLeftLine.setBackgroundResource(R.drawable.shape_gradient_coin_result_00ffffff_7affffff)
            binding.flMyImageTitleRightLine.setBackgroundResource(R.drawable.shape_gradient_coin_result_7affffff_00ffffff)
            binding.tvMyImageTitle.setTextColor(Color.parseColor("#baffffff"))
            binding.flReferenceImageTitleLeftLine.setBackgroundResource(R.drawable.shape_gradient_coin_result_00ffffff_7affffff)
            binding.flReferenceImageTitleRightLine.setBackgroundResource(R.drawable.shape_gradient_coin_result_7affffff_00ffffff)
            binding.tvReferenceImageTitle.setTextColor(Color.parseColor("#baffffff"))
        } else {
            binding.flMyImageTitleLeftLine.setBackgroundResource(R.drawable.shape_gradient_coin_result_00d9dff5_bfc6dc)
            binding.flMyImageTitleRightLine.setBackgroundResource(R.drawable.shape_gradient_coin_result_bfc6dc_00d9dff5)
            binding.tvMyImageTitle.setTextColor(Color.parseColor("#656979"))
            binding.flReferenceImageTitleLeftLine.setBackgroundResource(R.drawable.shape_gradient_coin_result_00d9dff5_bfc6dc)
            binding.flReferenceImageTitleRightLine.setBackgroundResource(R.drawable.shape_gradient_coin_result_bfc6dc_00d9dff5)
            binding.tvReferenceImageTitle.setTextColor(Color.parseColor("#656979"))
        }
    }

    fun setCoinInfo(coinInfo: CoinInfo) {
        // 组装设置
        val coinResImgs = arrayListOf<String>().apply {
            add(coinInfo.obverseImgRes.toString())
            add(coinInfo.reverseImgRes.toString())
        }
        binding.coinResultImgView.setCoinResourceImages(coinResImgs)
    }
}
