/*
 * Shows device images in a three-column grid for picking a batch whose size is bounded by a
 * minimum and maximum passed in the launching intent, then hands the picks to
 * BatchRecognitionImageUploadActivity and closes. The companion start asks for image permission
 * before opening the screen. initView wires the adapter, an ImageScanUtil that fills it and
 * switches folders, a slide-to-select touch listener and a two-tap range mode. Every selection
 * path ends in updateSubmitButton, so the import button's count and opacity follow
 * GalleryAdapter.selectedList. initData may show a first-visit dialog and clears the previous
 * batch's stored file, and onResume switches the permission banners.
 */
package com.meldelor.coin.client.activity.gallery

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.recognition.BatchRecognitionImageUploadActivity
import com.meldelor.coin.client.adapter.gallery.GalleryAdapter
import com.meldelor.coin.client.adapter.gallery.HorizontalDragTriggerListener
import com.meldelor.coin.client.bean.file.BatchFileItemBean
import com.meldelor.coin.client.databinding.ActivityGalleryBinding
import com.meldelor.coin.client.dialog.base.CommonTextDialog
import com.meldelor.coin.client.dialog.batch.BatchTaskGuideDialog
import com.meldelor.coin.client.dialog.gallery.AlbumListPopWindow
import com.meldelor.coin.client.util.config.AppCacheManager
import com.meldelor.coin.client.util.gallery.ImageScanUtil
import com.meldelor.coin.extensions.runDelayedUntilDestroy
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel
import com.meldelor.coin.lib.localstore.LocalStore
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.permission.WPTPermission
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.StatusBarUtil
import com.meldelor.coin.lib.util.divider.RvGridSpacingItemDecoration
import com.meldelor.coin.recyclerviewx.setGridLayoutManager
import com.luck.picture.lib.entity.LocalMediaFolder
import com.luck.picture.lib.widget.SlideSelectTouchListener
import com.luck.picture.lib.widget.SlideSelectionHandler
import java.util.HashSet

@SuppressLint("NotifyDataSetChanged")
class GalleryActivity : BaseActivity<BaseViewModel, ActivityGalleryBinding>() {

    private var galleryAdapter: GalleryAdapter? = null
    private var slideSelectListener: SlideSelectTouchListener? = null
    /**
     * True while two-tap range mode is on; it also stops a horizontal drag from starting slide
     * selection.
     */
    private var quickSelectEnabled = false
    /**
     * Null until initView; the album popup and the permission retry both do nothing while it is
     * null.
     */
    private var imageScanner: ImageScanUtil? = null

    // 快速选择的起始位置
    private var quickSelectStartIndex = -1

    /**
     * Both bounds are overwritten from the intent in initView. maxSelectNum caps getSelection and
     * the first tap of range mode; minSelectNum sets the submit button's opacity and blocks
     * submission.
     */
    private var maxSelectNum: Int = 50
    private var minSelectNum: Int = 4

    companion object {

        /**
         * The gallery opens only from onGranted; on denial the activity is not started.
         */
        fun start(
            context: AppCompatActivity,
            minSelectNum: Int,
            maxSelectNum: Int,
        ) {
            WPTPermission.requestMediaImages(
                context,
                false,
                onGranted = {
                    startGalleryActivity(context, minSelectNum, maxSelectNum, it)
                },
                onDenied = {
                    ignorePermissionDenied(it)
                }
            )
        }

        private fun ignorePermissionDenied(permissions: List<String>) {
        }

        /**
         * Sends the bounds as extras under the keys that initView reads back.
         */
        private fun startGalleryActivity(
            activity: AppCompatActivity,
            minSelectNum: Int,
            maxSelectNum: Int,
            permissions: List<String>,
        ) {
            val intent = Intent(activity, GalleryActivity::class.java).apply {
                putExtra("minSelectNum", minSelectNum)
                putExtra("maxSelectNum", maxSelectNum)
            }
            activity.startActivity(intent)
        }
    }

    /**
     * Returns early without a listener if the adapter is not yet built, so initView must call it
     * after creating galleryAdapter.
     */
    private fun bindFastSlidingSelect() {
        val adapter = galleryAdapter ?: return
        val handler = SlideSelectionHandler(
            object : SlideSelectionHandler.ISelectionHandler {

                private val selectedItems: HashSet<Int> = hashSetOf<Int>()
                // Rebuilds the same set on every call from the first maxSelectNum entries of
                // selectedList, storing their positions; with 60 selected and a maximum of 50,
                // only 50 positions are returned.
                override fun getSelection(): HashSet<Int> {
                    selectedItems.clear()
                    val maxSelection = maxSelectNum
                    for (index in 0 until maxSelection) {
                        val media = adapter.selectedList.getOrNull(index)
                        media?.let { selectedItems.add(it.position) }
                    }
                    return selectedItems
                }

                // Only start is used: each callback toggles the single item at that index, and the
                // end, isSelect and isRefresh arguments are ignored.
                override fun changeSelection(
                    start: Int,
                    end: Int,
                    isSelect: Boolean,
                    isRefresh: Boolean,
                ) {
                    val media = adapter.data.getOrNull(start)
                    media ?: return

                    val isSelected = adapter.selectedList.contains(media)
                    val result = adapter.toggleSelection(media, isSelected)
                    // A result of -1 switches slide selection off after 300 ms, tied to the
                    // activity's lifetime; any other result keeps it active.
                    if (result != -1) {
                        slideSelectListener?.setActive(true)
                    } else {
                        this@GalleryActivity.runDelayedUntilDestroy(300) {
                            deactivateSlideSelect(this@GalleryActivity)
                        }
                    }

                    updateSubmitButton()
                }

                private fun deactivateSlideSelect(activity: GalleryActivity) {
                    activity.slideSelectListener?.setActive(false)
                }
            }
        )

        slideSelectListener = SlideSelectTouchListener()
            .setRecyclerViewHeaderCount(0)
            .withSelectListener(handler)
        // The slide listener is registered before the drag trigger, and the trigger starts slide
        // selection at the dragged index.
        binding.recyclerView.addOnItemTouchListener(slideSelectListener!!)
        binding.recyclerView.addOnItemTouchListener(
            HorizontalDragTriggerListener { index ->
                if (!quickSelectEnabled) {
                    slideSelectListener?.startSlideSelection(index.toInt())
                }
            })
    }

    /**
     * Does nothing when the scanner, its folders or its current bucket id is null. The arrow turns
     * 180 degrees while the popup is open and resets on dismiss, and a chosen folder goes to the
     * scanner.
     */
    private fun showAlbumPopWindow() {
        val folders = imageScanner?.folders ?: return
        val currentBucketId = imageScanner?.getCurrentBucketId() ?: return
        val albumListPopWindow =
            AlbumListPopWindow(context = context2, folders, currentBucketId).apply {
                setOnPopupWindowStatusListener(object : AlbumListPopWindow.OnPopupWindowStatusListener {
                    override fun onShowPopupWindow() {
                        binding.ivGalleryArrow.rotation = 180F
                    }

                    override fun onFolderClick(folder: LocalMediaFolder?) {
                        folder?.let { imageScanner?.selectFolder(it) }
                    }

                    override fun onDismissPopupWindow() {
                        binding.ivGalleryArrow.rotation = 0F
                    }
                })
            }
        albumListPopWindow.showAsDropDown(binding.clTitle)
    }

    /**
     * With a minimum of 4, three picks give a label ending in "(3)" at half opacity and four give
     * full opacity; only the look changes, and the submit handler repeats the count check.
     */
    private fun updateSubmitButton() {
        val selectedCount = galleryAdapter?.selectedList?.size ?: 0
        binding.tvSubmit.text =
            getString(R.string.app_Favorites_pldr_import) + "(${selectedCount})"
        if (selectedCount >= minSelectNum) {
            binding.tvSubmit.alpha = 1f
        } else {
            binding.tvSubmit.alpha = 0.5f
        }
    }

    override fun initView() {

        setActivityTitle("")

        // The fallback values match the field defaults, so a missing extra keeps the same bounds.
        minSelectNum = intent?.getIntExtra("minSelectNum", 4) ?: 4
        maxSelectNum = intent?.getIntExtra("maxSelectNum", 50) ?: 50

        binding.recyclerView.setGridLayoutManager(this, 3)
        binding.recyclerView.addItemDecoration(
            RvGridSpacingItemDecoration(
                3,
                3.dp, // 列间间距
                3.dp, // 行间间距
                false,
            )
        )
        (binding.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        // The adapter starts empty. Its listener uses getters, so the adapter always reads the
        // current maximum and range start rather than copies taken at creation.
        galleryAdapter = GalleryAdapter(this, ArrayList(), object : GalleryAdapter.OnGalleryAdapterListener {
            override val maxSelectCount: Int
                get() = maxSelectNum

            // The start index of a quick range selection, -1 while none is started.
            override val currentPosition: Int
                get() = quickSelectStartIndex
            }
        )
        binding.recyclerView.adapter = galleryAdapter

        // The scanner fills the adapter; its folder callback shows the camera-roll folder under
        // the recent label and any other folder under its own name.
        imageScanner = ImageScanUtil(
            this,
            galleryAdapter!!,
            binding.recyclerView,
            object : ImageScanUtil.OnImageScanListener {
                override fun onFolderSelected(folder: LocalMediaFolder?) {
                    if (folder?.folderName == context2.getString(R.string.ps_camera_roll)) {
                        binding.tvActivityTitle.text = context2.getString(R.string.app_Favorites_pldr_recent)
                    } else {
                        binding.tvActivityTitle.text = folder?.folderName
                    }
                }
            }
        )
        imageScanner?.init()

        bindFastSlidingSelect()

        // In range mode the first tap records the start and selects that item, and the second tap
        // selects from the start to the tapped position and leaves range mode; both redraw the
        // whole grid. Outside range mode a tap toggles one item.
        galleryAdapter?.setOnItemClickListener { adapter, view, position ->
            val media = galleryAdapter?.data?.getOrNull(position)
            media ?: return@setOnItemClickListener

            if (quickSelectEnabled) {
                if (quickSelectStartIndex == -1) {

                    val mSize = galleryAdapter?.selectedList?.size ?: 0
                    // The first tap is refused once the selection is already at the maximum, and
                    // it returns before any redraw.
                    if (mSize >= maxSelectNum) {
                        WPTLogger.debug("tag","超过最大选择数量 -- > 1")
                        FancyToast.show(
                            context2,
                            getString(R.string.app_Favorites_pldr_selection_limit_exceeded)
                        )
                        return@setOnItemClickListener
                    }

                    quickSelectStartIndex = position
                    // The item is selected with the state returned by syncEditedState, not with
                    // its presence in selectedList as the slide path uses.
                    galleryAdapter?.select(media, galleryAdapter?.syncEditedState(media) ?: false)
                    updateSubmitButton()
                } else {
                    // The tapped position may come before the start index; both are passed on
                    // unchanged.
                    galleryAdapter?.selectRange(quickSelectStartIndex, position)
                    quickSelectEnabled = false
                    quickSelectStartIndex = -1
                    binding.tvQuickSelection.isSelected = false
                    binding.tvQuickSelection.text = getString(R.string.app_Favorites_pldr_quick_range_select)
                    updateSubmitButton() // 更新按钮状态
                }
                galleryAdapter?.notifyDataSetChanged()
            } else {
                val currentItem = galleryAdapter?.data?.getOrNull(position) ?: return@setOnItemClickListener
                val isSelected = galleryAdapter?.syncEditedState(currentItem) ?: false
                galleryAdapter?.toggleSelection(currentItem, isSelected)
                updateSubmitButton()
            }
        }

        binding.llActivityTitle.setOnSafeClick { showAlbumPopWindow() }

        // Asks for image permission again and reloads the scanner when it is granted.
        binding.tvImagePermission.setOnSafeClick {
            WPTPermission.requestMediaImages(
                this,
                false,
                onGranted = {
                    imageScanner?.reload()
                },
                onDenied = {
                }
            )
        }

        // Each toggle resets the range start, so a half-finished range is dropped, and each toggle
        // asks BatchTaskGuideDialog to show the quick selection guide.
        binding.tvQuickSelection.setOnSafeClick {
            quickSelectEnabled = !quickSelectEnabled
            if (quickSelectEnabled) {
                binding.tvQuickSelection.isSelected = true
                binding.tvQuickSelection.text = getString(R.string.app_Favorites_pldr_cancel_range_select)
            } else {
                binding.tvQuickSelection.isSelected = false
                binding.tvQuickSelection.text = getString(R.string.app_Favorites_pldr_quick_range_select)
            }
            quickSelectStartIndex = -1

            BatchTaskGuideDialog.showQuickSelectionGuide(context2)
        }

        binding.tvSubmit.setOnSafeClick {
            val selectedList = galleryAdapter?.selectedList
            WPTLogger.debug("tag", "选择的数量 = ${selectedList?.size}")

            // dateAddedTime is multiplied by 1000, so 1,700,000,000 becomes 1,700,000,000,000 in
            // the bean's modificationDate; size is sent as text.
            val batchFileItemBeans = galleryAdapter?.selectedList?.map { localMedia ->
                val batchFilePath = localMedia.availablePath
                val fileName = localMedia.fileName
                val size = localMedia.size.toString()
                val fileCreateTime = localMedia.dateAddedTime * 1000
                BatchFileItemBean(batchFilePath, modificationDate = fileCreateTime, imgName = fileName, imgSize = size)
            }

            // A null adapter ends the handler here.
            val batchImagesList = ArrayList<BatchFileItemBean>(batchFileItemBeans ?: return@setOnSafeClick)

            // Falling short of the minimum returns silently. When the minimum is 0, the emptiness
            // check below still keeps an empty batch from starting the upload.
            if (batchImagesList.size < minSelectNum) return@setOnSafeClick

            if (ObjectUtils.isNotEmpty(batchImagesList)) {
                BatchRecognitionImageUploadActivity.start(this, batchImagesList)
                this@GalleryActivity.finish()
            }
        }
    }

    /**
     * Pads the title bar for the status bar and turns on edge-to-edge drawing.
     */
    override fun initStatusBar() {
        super.initStatusBar()
        StatusBarUtil.applyStatusBarPadding(context2, binding.clTitle)
        EdgeToEdgeUtil.applyToActivity(this, true)
    }

    override fun initData() {

        // The scroll guide shows on the first visit; the limited-access notice is skipped when it
        // does, so two dialogs never stack.
        if (!BatchTaskGuideDialog.showScrollGuide(context2)) {
            if (WPTPermission.isMediaImagesGranted(this)) {
                // The stored flag is cleared before the dialog appears, so the notice shows at
                // most once across visits even if it is dismissed at once.
                if (LocalStore.getDefault().getBool("sp_is_show_batch_task_permissions_guide", true)) {
                    LocalStore.getDefault().putBool("sp_is_show_batch_task_permissions_guide", false)

                    CommonTextDialog(this).also { dialog ->
                        dialog.setTitleText(getString(R.string.app_Favorites_pldr_notice))
                        dialog.setContentText(getString(R.string.app_Favorites_pldr_only_limited_photo_access_is_currently_enabled_to_select_more_photos_please_allow_access_to))
                        dialog.setLeftButton(getString(R.string.app_Favorites_pldr_maybe_later))
                        // The enable button replays a tap on the permission button, which runs the
                        // same request and reload as tapping it directly.
                        dialog.setRightButton(getString(R.string.app_Favorites_pldr_enable)) {
                            binding.tvImagePermission.performClick()
                            return@setRightButton
                        }
                    }.show()
                }
            }
        }
        // Sets the button to its zero-count label and opacity before anything is selected.
        updateSubmitButton()
        // 先清除之前识别过的数据
        AppCacheManager.instance.batchStorage.deleteLastBatchFile()
    }

    /**
     * Runs on each return to the screen, so the banners follow any permission change made in
     * system settings: when image access is granted llImagePermission is shown and llTopTips is
     * hidden, and the reverse otherwise.
     */
    override fun onResume() {
        super.onResume()
        if (WPTPermission.isMediaImagesGranted(this)) {
            binding.llImagePermission.visibility = View.VISIBLE
            binding.llTopTips.visibility = View.GONE
        } else {
            binding.llImagePermission.visibility = View.GONE
            binding.llTopTips.visibility = View.VISIBLE
        }
    }
}
