/*
 * Renders two coin image slots for an unmatched recognition result and lets the user view existing
 * images or pick new ones from the gallery. bindData copies the first two entries of
 * pageData.imgList into the two AppraisalFileBean holders as remote URLs, draws them and wires the
 * click handlers. Tapping an empty or default slot asks for media permission and opens
 * ImageChooser, while tapping a filled slot opens an image browser. Each pick stores a local path
 * on a holder, redraws both slots and passes both holders to the host activity once both report
 * isExistence.
 */
package com.meldelor.coin.client.widgets.recognition.batch

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.recognition.batch.UnmatchedRecognitionResultActivity
import com.meldelor.coin.client.bean.file.AppraisalFileBean
import com.meldelor.coin.client.bean.recognize.batch.UnmatchedRecognizeResultBean
import com.meldelor.coin.client.databinding.ActivityUnmatchedRecognitionBannerBinding
import com.meldelor.coin.extensions.getActivity
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.extensions.setVisibleOrGone
import com.meldelor.coin.imageloader.loadResourceNoMemoryCache
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.imageloader.loadUrlWithPlaceholder
import com.meldelor.coin.lib.UrlConstants
import com.meldelor.coin.lib.base.util.ImageChooser
import com.meldelor.coin.lib.util.WPTPermission
import com.meldelor.coin.lib.util.route.JumpPageUtil

class UnmatchedBannerHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ActivityUnmatchedRecognitionBannerBinding

    /**
     * These two holders back the slots and outlive bindData calls; in updateCoinImages a local
     * filePath always takes display priority over the remote fileUrl.
     */
    private var firstFile: AppraisalFileBean = AppraisalFileBean()
    private var secondFile: AppraisalFileBean = AppraisalFileBean()

    /**
     * The safe cast leaves this null when the context does not resolve to
     * UnmatchedRecognitionResultActivity; submitImages is then skipped, and null is passed on to
     * the permission, chooser and browser calls.
     */
    private var activity: UnmatchedRecognitionResultActivity? = null

    init {
        val view = View.inflate(context, R.layout.activity_unmatched_recognition_banner, this)
        binding = ActivityUnmatchedRecognitionBannerBinding.bind(view)

        activity = this.context?.getActivity() as? UnmatchedRecognitionResultActivity
    }

    /**
     * The slot checks below read pageData.imgList, not the holders, so a local pick does not
     * change which action a later tap takes until bindData runs again with new data; for example,
     * imgList = [url, default URL] makes only the second slot open the chooser.
     */
    fun bindData(
        isLandscape: Boolean,
        validUuidList: ArrayList<String>?,
        pageData: UnmatchedRecognizeResultBean?,
        clientValidationEnabled: Boolean
    ) {
        bindImageUrls(isLandscape, pageData, clientValidationEnabled)

        firstFile.isExistence()
        secondFile.isExistence()

        binding.ivCoinOne.setOnSafeClick {
            onFirstImageClicked(pageData)
        }

        binding.ivCoinTwo.setOnSafeClick {
            onSecondImageClicked(pageData)
        }

        val imgList = pageData?.imgList
        val firstImageEmpty = ObjectUtils.isEmpty(imgList?.getOrNull(0)) || UrlConstants.isDefaultImageUrl(imgList?.getOrNull(0))
        val secondImageEmpty = ObjectUtils.isEmpty(imgList?.getOrNull(1)) || UrlConstants.isDefaultImageUrl(imgList?.getOrNull(1))

        // The button shows only when both entries are missing, empty or default; a null pageData
        // gives two null entries, so it is shown.
        binding.tvAddImages.setVisibleOrGone(firstImageEmpty && secondImageEmpty)
        binding.tvAddImages.setOnSafeClick {
            onAddImagesClicked()
        }

    }

    private fun onAddImagesClicked() {
        WPTPermission.requestMediaImages(activity, onGranted = {
            chooseTwoImages()
        }, onDenied = {
            onTwoImagesPermissionDenied(it)
        })
    }

    private fun chooseTwoImages() {
        val imageChooser = ImageChooser(activity)
        imageChooser.chooseMedia(2, object : ImageChooser.ChooseMediaCallback {
            override fun onMediaChosen(list: List<String>) {
                // Up to two images may be picked; with two, both holders are cleared and refilled
                // in order, with one only the first holder is, and with none no holder changes but
                // the slots are still redrawn.
                if (list.size == 2) {
                    firstFile.clear()
                    firstFile.filePath = list.getOrNull(0)
                    secondFile.clear()
                    secondFile.filePath = list.getOrNull(1)
                } else if (list.size == 1) {
                    firstFile.clear()
                    firstFile.filePath = list.getOrNull(0)
                }
                submitSelectedFiles()
            }
        })
    }

    private fun onTwoImagesPermissionDenied(list: List<String>?) {
    }

    private fun submitSelectedFiles() {
        updateCoinImages()

        // Both holders must report isExistence, so a pick for just one slot only updates its
        // preview.
        if (firstFile.isExistence() && secondFile.isExistence()) {
            // 两张图片都已选好时交给 Activity 处理
            activity?.submitImages(firstFile, secondFile)
        }
    }

    /**
     * Each slot falls back in order: local filePath, then remote fileUrl with a loading
     * placeholder, then the default drawable loaded without memory cache.
     */
    private fun updateCoinImages() {
        if (ObjectUtils.isNotEmpty(firstFile.filePath)) {
            binding.ivCoinOne.loadUrl(firstFile.filePath)
        } else if (ObjectUtils.isNotEmpty(firstFile.fileUrl)) {
            binding.ivCoinOne.loadUrlWithPlaceholder(firstFile.fileUrl, R.drawable.ic_common_loading)
        } else {
            binding.ivCoinOne.loadResourceNoMemoryCache(R.drawable.ic_unmatched_default)
        }

        if (ObjectUtils.isNotEmpty(secondFile.filePath)) {
            binding.ivCoinTwo.loadUrl(secondFile.filePath)
        } else if (ObjectUtils.isNotEmpty(secondFile.fileUrl)) {
            binding.ivCoinTwo.loadUrlWithPlaceholder(secondFile.fileUrl, R.drawable.ic_common_loading)
        } else {
            binding.ivCoinTwo.loadResourceNoMemoryCache(R.drawable.ic_unmatched_default)
        }
    }

    private fun bindImageUrls(
        isLandscape: Boolean,
        pageData: UnmatchedRecognizeResultBean?,
        clientValidationEnabled: Boolean
    ) {
        // A null or empty list returns before anything is assigned, so fileUrl values from an
        // earlier binding and the current images stay as they are.
        if (ObjectUtils.isEmpty(pageData?.imgList)) {
            return
        }

        val coinImages = pageData?.imgList

        // getOrNull keeps a one-entry list from throwing; secondFile.fileUrl then becomes null
        // and, with no local path, slot two shows the default drawable.
        firstFile.fileUrl = coinImages?.getOrNull(0)
        secondFile.fileUrl = coinImages?.getOrNull(1)

        updateCoinImages()
    }

    private fun onFirstImageClicked(pageData: UnmatchedRecognizeResultBean?) {
        val imgList = pageData?.imgList
        // This is the same empty-or-default rule as for the add-images button; in the else branch
        // entry 0 is non-empty, so imgList and pageData are non-null where !! is used, and the
        // browser opens at index 0.
        if (ObjectUtils.isEmpty(imgList?.getOrNull(0)) || UrlConstants.isDefaultImageUrl(imgList?.getOrNull(0))) {
            WPTPermission.requestMediaImages(activity, onGranted = {
                chooseFirstImage()
            }, onDenied = {
                onFirstImagePermissionDenied(it)
            })
        } else {
            // 有图时打开图片浏览
            JumpPageUtil.openImageBrowserForEdit(activity, imgList!!, 0, true, pageData!!.uri)
        }
    }

    private fun chooseFirstImage() {
        val imageChooser = ImageChooser(activity)
        imageChooser.chooseMedia(1, object : ImageChooser.ChooseMediaCallback {
            override fun onMediaChosen(list: List<String>) {
                // clear runs before the new path is stored; an empty pick leaves filePath null.
                firstFile.clear()
                firstFile.filePath = list.getOrNull(0)
                submitSelectedFiles()
            }
        })
    }

    private fun onFirstImagePermissionDenied(list: List<String>?) {
    }

    private fun onSecondImageClicked(pageData: UnmatchedRecognizeResultBean?) {
        val imgList = pageData?.imgList
        // This mirrors the first slot for entry 1, and the browser opens at index 1.
        if (ObjectUtils.isEmpty(imgList?.getOrNull(1)) || UrlConstants.isDefaultImageUrl(imgList?.getOrNull(1))) {
            WPTPermission.requestMediaImages(activity, onGranted = {
                chooseSecondImage()
            }, onDenied = {
                onSecondImagePermissionDenied(it)
            })
        } else {
            JumpPageUtil.openImageBrowserForEdit(activity, imgList!!, 1, true, pageData!!.uri)
        }
    }

    private fun chooseSecondImage() {
        val imageChooser = ImageChooser(activity)
        imageChooser.chooseMedia(1, object : ImageChooser.ChooseMediaCallback {
            override fun onMediaChosen(list: List<String>) {
                // This mirrors chooseFirstImage for the second holder.
                secondFile.clear()
                secondFile.filePath = list.getOrNull(0)
                submitSelectedFiles()
            }
        })
    }

    private fun onSecondImagePermissionDenied(list: List<String>?) {
    }

}
