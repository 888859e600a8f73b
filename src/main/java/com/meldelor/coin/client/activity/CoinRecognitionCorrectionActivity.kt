/*
 * Shows the results of a multi-coin scan as a swipeable banner where each coin's front and back
 * crops can be corrected and re-recognized, coins can be batch-collected, a card can be shared,
 * and details or an expert appraisal can be opened. initView reads the images and result list from
 * the intent extras written by start, builds the banner and then asks
 * CoinRecognitionMultiScanViewModel to recognize the detect boxes past the first three. The
 * LiveData observer set in initData merges each answer into coinResults, and needsRefresh decides
 * whether results are appended or replace the one item put into loading by openModifyPage. Two
 * Messenger subscriptions apply collect and title changes coming from other screens, and the
 * result uris stay cached under requestId until onDestroy.
 */
package com.meldelor.coin.client.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.core.view.children
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.PagerSnapHelper
import com.beldevik.aiscanbase.bean.ScanImgFileInfoBean
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.BannerRecognizeAdapter
import com.meldelor.coin.client.bean.CoinRecognizeResultBean
import com.meldelor.coin.client.bean.file.AppraisalFileBean
import com.meldelor.coin.client.bean.suggest.BulkCoinFeedbackBean
import com.meldelor.coin.client.databinding.ActivityCoinRecognitionCorrectionBinding
import com.meldelor.coin.client.dialog.base.CommonTextDialog
import com.meldelor.coin.client.dialog.multicoin.MultiCollectDialog
import com.meldelor.coin.client.dialog.multicoin.MultiScanFeedbackDialog
import com.meldelor.coin.client.dialog.share.CoinShareUtil
import com.meldelor.coin.client.util.config.AppCacheManager
import com.meldelor.coin.client.viewmodel.CoinRecognitionMultiScanViewModel
import com.meldelor.coin.client.viewmodel.multi.MultiCoinRecognitionViewModel
import com.meldelor.coin.extensions.captureBitmap
import com.meldelor.coin.extensions.launchForResult
import com.meldelor.coin.extensions.setOnSingleClickListener
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.localstore.LocalStore
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.RandomUtils
import com.meldelor.coin.lib.util.StatusBarUtil
import com.meldelor.coin.lib.util.TimeUtil
import com.meldelor.coin.lib.util.file.SaveImageUtil
import com.meldelor.coin.lib.widgets.recyclerview.GalleryLayoutManager
import com.meldelor.coin.messenger.Messenger
import com.meldelor.coin.messenger.Observer
import java.util.Date

class CoinRecognitionCorrectionActivity :
    BaseActivity<MultiCoinRecognitionViewModel, ActivityCoinRecognitionCorrectionBinding>() {
    /**
     * Uri of the banner item in focus; passed to the details and appraisal screens and used to
     * preselect one coin in the collect dialog.
     */
    private var selectedUri: String? = null
    private var multiCollectDialog: MultiCollectDialog? = null
    /**
     * Subset of coinResults that is not loading and has recognizeScanResultCode 0; rebuilt by
     * refreshCollectable and handed to the collect dialog.
     */
    private var collectableResults: ArrayList<CoinRecognizeResultBean>? = null
    private var selectedResult: CoinRecognizeResultBean? = null
    /**
     * False while the remaining detect boxes are recognized (results are appended), true after a
     * correction (the returned result replaces the loading item).
     */
    private var needsRefresh = false
    private var selectedBannerView: View? = null
    private var canApplyAppraisal = false
    private var selectedPosition = 0
    private var frontImage: ScanImgFileInfoBean? = null
    private var backImage: ScanImgFileInfoBean? = null
    /**
     * Replaced in initView by the intent list, which can be null; every use of it is null-safe.
     */
    private var coinResults: ArrayList<CoinRecognizeResultBean>? =ArrayList()
    /**
     * setNewData gets coinResults as it stands at first access; refreshBannerData sets the data
     * again once the intent list is read.
     */
    private val adapter: BannerRecognizeAdapter by lazy {
        BannerRecognizeAdapter().also { it.setNewData(coinResults) }
    }
    /**
     * True makes the collect button open the collect dialog; false makes it offer to go to the
     * collection instead.
     */
    private var canBatchCollect = true

    private val multiScanViewModel: CoinRecognitionMultiScanViewModel by lazy {
        ViewModelProvider(this).get(CoinRecognitionMultiScanViewModel::class.java)
    }

    /**
     * Crop file paths of the front and back detect boxes, sent whole to the modify page; the front
     * count also serves as the coin count in feedback.
     */
    private val frontDetectBoxes = ArrayList<String>()
    private val backDetectBoxes = ArrayList<String>()
    /**
     * Together with canApplyAppraisal this picks what the expertAppraisal button does for the
     * selected coin.
     */
    private var canViewDetails = true


    override fun initData() {
        multiScanViewModel.getRecognizeResultData().observe(this) { results: ArrayList<CoinRecognizeResultBean>? ->
            if (needsRefresh) {
                coinResults?.let { allResults ->
                    val selected = allResults.firstOrNull { it.isLoading == true }
                    selectedResult = selected
                    if (results != null) {
                        val item = results.getOrNull(0)
                        val index = allResults.indexOf(selected)
                        if (item != null && index >= 0) {
                            allResults[index] = item
                        }
                    }
                    // The list is changed in place, so the adapter holding the same list only
                    // needs a notify.
                    adapter.notifyDataSetChanged()
                    // Passing true also pushes the new collectable list into a collect dialog that
                    // is already open.
                    refreshCollectable(coinResults,true)
                }
            } else {
                // Drops loading placeholders and appends the new results; e.g. [A, B, L1, L2] with
                // L1 and L2 loading and results [C, D] becomes [A, B, C, D].
                val list = ArrayList<CoinRecognizeResultBean>()
                coinResults?.forEach { item ->
                    if (item.isLoading != true) {
                        list.add(item)
                    }
                }
                list.addAll(results.orEmpty())
                // Clearing and refilling keeps the same list object the adapter is bound to.
                coinResults?.clear()
                coinResults?.addAll(list)
                adapter.notifyDataSetChanged()
                refreshCollectable(coinResults,true)
            }
        }

        // Messages with id 10024 carry a result bean; the item whose uri equals the bean's
        // recognitionUri takes its collect flag and the button switches to My_Collection.
        Messenger.getInstance().observe(this@CoinRecognitionCorrectionActivity, 10024, object : Observer() {
            override fun onReceive(bundle: Bundle) {
                val item = bundle.getParcelable<CoinRecognizeResultBean>("coinRecognizeBean")
                WPTLogger.debug("tag--", "coinRecognizeBean = $item")
                // When the bean is null the comparison never matches, so nothing changes.
                coinResults?.firstOrNull { item?.recognitionUri.equals(it.uri) }?.let {
                    it.isCollect = item?.isCollect
                    selectedResult = it
                    adapter.notifyDataSetChanged()
                    refreshCollectable(coinResults,true)
                    binding.multiCollect.text = getString(R.string.My_Collection)
                    canBatchCollect = false
                }
            }
        })

        // Messages with id 10030 give a new title for the item with the matching uri; runCatching
        // keeps any failure from reaching the caller.
        Messenger.getInstance().observe(this, 10030, object : Observer() {
            override fun onReceive(bundle: Bundle) {
                runCatching {
                    val uri = bundle.getString("uri")
                    val item = bundle.getString("title")
                    coinResults?.firstOrNull { it.uri.equals(uri) }?.let {
                        it.recognitionText = item
                    }
                    adapter.notifyDataSetChanged()
                }
            }
        })
    }

    override fun initStatusBar() {
        window.statusBarColor = android.graphics.Color.TRANSPARENT
        EdgeToEdgeUtil.applyToActivity(this, false)
    }

    /**
     * Random id per activity instance; it keys the uri cache and is passed to the result screen
     * and to recognizeDetectBoxes.
     */
    private val requestId: String = RandomUtils.generateRandomId()

    override fun onDestroy() {
        super.onDestroy()
        // Drops the uris saved under requestId in refreshBannerData.
        AppCacheManager.instance.removeUris(requestId)
    }

    // 处理返回键事件
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back first goes through the feedback dialog; true is returned in both paths so the
        // default back handling never runs.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (showFeedbackDialogIfNeeded()) {
                return true
            }
            finish()
            return true
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }

    override fun initView() {
        binding.ivBack.setOnSingleClickListener {
            // When the feedback dialog is shown it takes over, and its listeners finish the
            // activity.
            if (showFeedbackDialogIfNeeded()) {
                return@setOnSingleClickListener
            }
            onBackPressed()
        }
        binding.ivShare.setOnSingleClickListener {
            // Sharing does nothing until the selection listener has stored a banner view.
            selectedBannerView?.let { view ->
                val container = view.findViewById<NestedScrollView>(R.id.showCoinContainer)
                val ivFront = view.findViewById<View>(R.id.bannerTvFrontModify)
                val ivBack = view.findViewById<View>(R.id.bannerTvBackModify)
                val rlShowCoin = view.findViewById<View>(R.id.tvShowCoin)
                // The visibility of the modify buttons is recorded so they are hidden only while
                // the card is captured and then restored as they were.
                val isFrontShouldHide = ivFront.isVisible
                val isBackShouldHide = ivBack.isVisible
                if (isFrontShouldHide) {
                    ivFront.visibility = View.GONE
                }
                if (isBackShouldHide) {
                    ivBack.visibility = View.GONE
                }
                rlShowCoin.visibility = View.GONE
                // The captured card is saved to the temp dir and handed to the share dialog as its
                // save-image entry.
                val sharePath = SaveImageUtil.saveBitmapToTempDir(this, container.captureBitmap())
                CoinShareUtil.requestShareData(
                    this,
                    selectedResult?.shareRequestData,
                    listOfNotNull(sharePath)
                )

                ivFront.isVisible = isFrontShouldHide
                ivBack.isVisible = isBackShouldHide
                // The show-coin row is always visible again after capture, whatever its state
                // before.
                rlShowCoin.isVisible = true
            }

        }

        frontImage = intent?.getParcelableExtra("frontImg")
        backImage = intent?.getParcelableExtra("backImg")
        coinResults = intent?.getParcelableArrayListExtra("coinResultList")

        // Both images must carry detect box lists; otherwise the activity closes before any view
        // is set up.
        if (frontImage?.getDetectBoxList() == null || backImage?.getDetectBoxList() == null) {
            finish()
            return
        }
        binding.tvActivityTitle.text =
            String.format(getString(R.string._Coins_Identified), coinResults?.size ?: "0")

        frontImage?.getDetectBoxList()?.forEach {
            it.cropFilePath?.let { path -> frontDetectBoxes.add(path) }
        }

        backImage?.getDetectBoxList()?.forEach {
            it.cropFilePath?.let { path -> backDetectBoxes.add(path) }
        }

        binding.bannerRecognize.let { banner ->
            val layoutManager = GalleryLayoutManager(
                0, PagerSnapHelper()
            )
            layoutManager.attach(banner)

            // Items shrink by a tenth per unit of offset from the centre, pivoting on their
            // middle: offset 0 gives scale 1, offset 0.5 gives 0.95, offset 1 gives 0.9.
            layoutManager.setItemTransformer { manager, item, selected ->
                if (item != null) {
                    item.pivotX = item.width / 2f
                    item.pivotY = item.height / 2f
                    val scaleValue =
                        1 - (kotlin.math.abs(selected) * 0.10f)
                    item.scaleX = scaleValue
                    item.scaleY = scaleValue
                }
            }

            layoutManager.setCallbackInFling(true)

            banner.adapter = adapter

            // Sets the buttons from the first coin before any selection callback has fired.
            if (coinResults?.getOrNull(0)?.recognizeScanResultCode == 0) {
                binding.multiCollect.isVisible = true
                binding.ivShare.isVisible = true
            } else {
                binding.multiCollect.isVisible = false
                binding.ivShare.isInvisible = true
            }

            // Runs on each banner selection and updates the selected fields, the overlay marks and
            // every bottom button for that coin.
            layoutManager.setOnItemSelectedListener { recyclerView, item, position ->
                selectedResult = coinResults?.getOrNull(position)
                selectedBannerView = item
                selectedPosition = position
                // Every visible item's mark animates back to opaque, with pending animations
                // cancelled first, so only the selected item's mark fades out over 500 ms.
                for (view in binding.bannerRecognize.children) {
                    view.findViewById<View>(R.id.bannerMark).animate().cancel()
                    view.findViewById<View>(R.id.bannerMark).animate().alpha(1f).setDuration(500)
                        .start()
                }
                item.findViewById<View>(R.id.bannerMark).animate().alpha(0f).setDuration(500)
                    .start()

                // While a coin is re-recognizing its controls are hidden with isInvisible, which
                // keeps their layout space.
                if (selectedResult?.isLoading == true) {
                    binding.operateBottomView.isInvisible = true
                    binding.ivShare.isInvisible = true
                } else {
                    binding.operateBottomView.isVisible = true
                    if (selectedResult?.recognizeScanResultCode == 0) {
                        binding.multiCollect.isVisible = true
                        binding.ivShare.isVisible = true
                        binding.expertAppraisal.text = getString(R.string.View_details)
                        canViewDetails = true
                    } else {
                        binding.multiCollect.isVisible = false
                        binding.ivShare.isInvisible = true
                        canViewDetails = false
                        // For codes 80001 and 80004 both flags are false, so the button text reads
                        // Continue_Identifying and a click finishes the activity.
                        if (selectedResult?.recognizeScanResultCode == 80001){
                            binding.expertAppraisal.text = getString(R.string.Continue_Identifying)
                            canApplyAppraisal =  false
                        } else if (selectedResult?.recognizeScanResultCode == 80004) {
                            binding.expertAppraisal.text = getString(R.string.Continue_Identifying)
                            canApplyAppraisal =  false
                        }else {
                            // Any other non-zero code offers expert appraisal.
                            binding.expertAppraisal.text = getString(R.string.Expert_Appraisal)
                            canApplyAppraisal =  true
                        }
                    }
                }

                selectedUri = selectedResult?.uri

                // Only recomputes the list; an open dialog is left as it is.
                refreshCollectable(coinResults,false)
                // The button text follows the collect state of the selected coin.
                if (selectedResult?.isCollect == true) {
                    binding.multiCollect.text = getString(R.string.My_Collection)
                    canBatchCollect = false
                } else {
                    binding.multiCollect.text = getString(R.string.Batch_Collect)
                    canBatchCollect = true
                }
            }
        }

        adapter.setChildClickCallback(object :
            BannerRecognizeAdapter.ChildClickCallback {
            // The bean and position are ignored; openModifyPage works on selectedResult.
            override fun onFrontModifyClick(bean: CoinRecognizeResultBean, pos: Int) {
                openModifyPage(true)
            }

            override fun onBackModifyClick(bean: CoinRecognizeResultBean, pos: Int) {
                openModifyPage(false)
            }


            override fun onShowCoinClick(bean: CoinRecognizeResultBean, pos: Int) {
                // Uses the tapped bean's uri but the position of the current selection.
                CoinRecognitionResultActivity.start(this@CoinRecognitionCorrectionActivity,
                    bean.uri, true, requestId,selectedPosition)
            }

        })

        // The banner is filled and the uris cached before the remaining boxes are requested.
        refreshBannerData()
        loadRemainingDetectBoxes()

        binding.multiCollect.setOnSingleClickListener {
            if (canBatchCollect) {
                showCollectDialog()
            } else {
                // Already collected: confirming opens MainActivity with argument 3.
                val goToMyCollectionDialog = CommonTextDialog(this)
                goToMyCollectionDialog.setContentText(getString(R.string.Go_to_collection_))
                goToMyCollectionDialog.setLeftButton(getString(R.string.Cancel))
                goToMyCollectionDialog.setRightButton(getString(R.string.Yes)) {
                    MainActivity.start(
                        this@CoinRecognitionCorrectionActivity, 3
                    )
                }
                goToMyCollectionDialog.show()
            }
        }

        binding.expertAppraisal.setOnSingleClickListener {
            // Order of checks: details for recognized coins, then appraisal when allowed, else the
            // activity closes.
            if (canViewDetails) {
                CoinRecognitionResultActivity.start(
                    this@CoinRecognitionCorrectionActivity, selectedUri,
                    true, requestId, selectedPosition
                )
            } else if (canApplyAppraisal){
                ApplyAppraisalActivity.start(
                    this@CoinRecognitionCorrectionActivity, selectedUri,
                    selectedResult?.imgs, true,
                    selectedResult?.category ?: 1
                )
            }else{
                finish()
            }
        }

    }

    /**
     * Opens the modify page with both sides' crop paths and the selected coin; on RESULT_OK the
     * coin is marked loading and sent for re-recognition.
     */
    private fun openModifyPage(isFront: Boolean) {
        val intent = Intent(
            this@CoinRecognitionCorrectionActivity,
            CoinRecognizeModifyActivity::class.java
        )
        intent.putExtra("isFront", isFront)
        intent.putStringArrayListExtra("frontImg", frontDetectBoxes)
        intent.putStringArrayListExtra("backImg", backDetectBoxes)
        intent.putExtra("selectedBanner", selectedResult)
        launchForResult(intent, 100) {
            if (it.resultCode == RESULT_OK && it.requestCode == 100) {
                val frontBean =
                    it.intent?.getParcelableExtra<AppraisalFileBean>("frontImg") as? AppraisalFileBean
                val backBean =
                    it.intent?.getParcelableExtra<AppraisalFileBean>("backImg") as? AppraisalFileBean
                runCatching {
                    val selected = coinResults?.firstOrNull {
                        selectedResult?.uri == it.uri
                    }
                    if (selected != null) {
                        selected.isLoading = true
                        // Each side takes its fileUrl when present, else its filePath as a string.
                        selected.imgs = arrayListOf(
                            frontBean?.fileUrl ?: frontBean?.filePath.toString(),
                            backBean?.fileUrl ?: backBean?.filePath.toString()
                        )
                        adapter.notifyDataSetChanged()
                        // Makes the observer replace this loading item instead of appending.
                        needsRefresh = true
                        // Collect and share stay hidden until the re-recognized result arrives.
                        binding.multiCollect.isVisible = false
                        binding.ivShare.isInvisible = true
                        val images = arrayListOf(frontBean, backBean)
                        multiScanViewModel.reRecognize(images, selected.uri)
                    }
                }
            }
        }
    }

    /**
     * Returns true when the feedback dialog was shown, which stops the caller from closing the
     * screen; it is shown only when the stored string differs from today's TimeUtil.dateToString
     * value.
     */
    private fun showFeedbackDialogIfNeeded(): Boolean {
        val localStore = LocalStore.getDefault()
        if (localStore.getString("sp_show_multi_scan_dialog_time", "") != TimeUtil.dateToString(Date())) {
            // Saved before the dialog opens, so it counts for the day however the dialog is
            // closed.
            localStore.putString("sp_show_multi_scan_dialog_time", TimeUtil.dateToString(Date()))
            val multiScanFeedbackDialog = MultiScanFeedbackDialog(this)
            val imgUris = ArrayList<String?>()
            adapter.data.forEach {
                imgUris.add(it.uri)
            }
            val feedbackBean = BulkCoinFeedbackBean()
            // Uris come from the adapter's current data with null entries dropped.
            feedbackBean.uris = imgUris.filterNotNull()
            feedbackBean.coinCount = frontDetectBoxes.size
            // dialogSubmit is the satisfied answer, dialogCancel the unsatisfied one and feedbackBtn
            // sends the typed text.
            multiScanFeedbackDialog.setOnSubmitListener {
                feedbackBean.result = 1
                feedbackBean.content = ""
                viewModel.submitBulkFeedback(feedbackBean)
                multiScanFeedbackDialog.dismiss()
                finish()
            }
            // The unsatisfied answer is submitted here, and again with the text if the input is
            // then sent.
            multiScanFeedbackDialog.setOnCancelListener {
                feedbackBean.result = 0
                feedbackBean.content = ""
                viewModel.submitBulkFeedback(feedbackBean)
                multiScanFeedbackDialog.showFeedbackInput()
            }
            multiScanFeedbackDialog.setOnFeedbackListener {
                feedbackBean.result = 0
                feedbackBean.content = it
                viewModel.submitBulkFeedback(feedbackBean)
                multiScanFeedbackDialog.dismiss()
                finish()
            }
            multiScanFeedbackDialog.show()
            return true
        }
        return false
    }

    /**
     * Keeps items that are not loading (isLoading null or false) and have code 0; isUpdateList
     * also forwards them to an open collect dialog.
     */
    private fun refreshCollectable(list: ArrayList<CoinRecognizeResultBean>?,isUpdateList: Boolean) {
        collectableResults = list
            ?.filter { (it.isLoading == null || it.isLoading == false) && it.recognizeScanResultCode == 0 } as ArrayList<CoinRecognizeResultBean>
        if (isUpdateList){
            multiCollectDialog?.setResults(collectableResults)
        }
    }

    private fun refreshBannerData() {
        adapter.setNewData(coinResults)
        // Requires isLoading to be exactly false, so items with null isLoading are passed over.
        selectedUri = coinResults?.firstOrNull { it.isLoading == false }?.uri
        refreshCollectable(coinResults,false)

        val urls = ArrayList<String?>()
        coinResults?.filter { it.uri != null }?.forEach { urls.add(it.uri) }
        // Caches the non-null uris under requestId for the result screen to read.
        AppCacheManager.instance.saveUris(requestId, urls)
    }

    // Requests recognition for the detect boxes after the first three
    private fun loadRemainingDetectBoxes() {
        // Runs only when the front has at least three boxes; exactly three gives empty sublists.
        if (frontImage?.getDetectBoxList()?.size?:0>=3){
            val middleFrontBoxes = frontImage?.getDetectBoxList()?.subList(3, frontImage?.getDetectBoxList()?.size?:0)
            // minOf keeps the back sublist in range: front 5 and back 2 boxes give front indices 3
            // to 4 and an empty back list.
            val middleBackBoxes = backImage?.getDetectBoxList()?.let { it.subList(minOf(3, it.size), it.size) }
            // Append mode, so the observer adds these results after the existing coins.
            needsRefresh = false
            multiScanViewModel.recognizeDetectBoxes(middleFrontBoxes, middleBackBoxes, requestId)
        }
    }



    /**
     * Does nothing when collectableResults is null; otherwise a new dialog is built on each call
     * and kept so that later results can reach it.
     */
    private fun showCollectDialog() {
        if (collectableResults != null) {
            collectableResults?.forEach {
                // Only the coin in focus is preselected, and only when it is collectable.
                it.isSelected =
                    (selectedUri == it.uri && (it.isLoading == null || it.isLoading == false) && it.recognizeScanResultCode == 0)
            }

            multiCollectDialog = MultiCollectDialog(this, collectableResults)
            multiCollectDialog?.show()

            // Marks each collected uri in coinResults; the button switches to My_Collection only
            // when the coin in focus was among them.
            multiCollectDialog?.setOnCollectListener { uris ->
                coinResults?.forEach {
                    if (it.uri in uris) {
                        it.isCollect = true
                    }
                }

                if (uris.contains(selectedUri)) {
                    binding.multiCollect.text = getString(R.string.My_Collection)
                    canBatchCollect = false
                }

                adapter.notifyDataSetChanged()
            }
        }
    }

    companion object {
        /**
         * Does nothing when context is null; the extra keys match the ones read in initView.
         */
        fun start(
            context: Context?,
            frontImg: ScanImgFileInfoBean?,
            backImg: ScanImgFileInfoBean?,
            coinResultList: ArrayList<CoinRecognizeResultBean>
        ) {
            if (context != null) {
                val intent = Intent(context, CoinRecognitionCorrectionActivity::class.java)
                intent.putExtra("frontImg", frontImg)
                intent.putExtra("backImg", backImg)
                intent.putExtra("coinResultList", coinResultList)
                context.startActivity(intent)
            }
        }
    }

}
