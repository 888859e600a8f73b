/*
 * Shows the recognition result for the collection entry named by the "collectUri" intent extra,
 * and lets the user resubmit two images for it. initData registers observers for the view model's
 * collectResult and updateResult and for messenger event 10044, then requests the result.
 * handleResult keeps the returned bean in resultBean, which isCoinMode, the bottom view listener
 * and the event handler read later. After a successful image update, handleCollectResult either
 * opens CoinRecognitionResultActivity and finishes, or reloads this screen; both paths dispatch
 * event 10034 first.
 */
package com.meldelor.coin.client.activity.recognition.batch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.app.core.httpx.Response
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.CoinRecognitionResultActivity
import com.meldelor.coin.client.bean.file.AppraisalFileBean
import com.meldelor.coin.client.bean.recognize.batch.UnmatchedRecognizeResultBean
import com.meldelor.coin.client.bean.recognize.batch.UpdateUnmatchedCollectDetailBean
import com.meldelor.coin.client.databinding.ActivityUnmatchedRecognitionResultLayoutBinding
import com.meldelor.coin.client.viewmodel.recognition.batch.UnmatchedRecognitionResultViewModel
import com.meldelor.coin.client.widgets.recognition.batch.UnmatchedRecognitionResultBottomView
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.StatusBarUtil
import com.meldelor.coin.messenger.Messenger
import com.meldelor.coin.messenger.Observer

class UnmatchedRecognitionResultActivity :
    BaseActivity<UnmatchedRecognitionResultViewModel, ActivityUnmatchedRecognitionResultLayoutBinding>() {

    /**
     * Last successful, non-empty result; null until one arrives, and a later failed response does
     * not clear it.
     */
    private var resultBean: UnmatchedRecognizeResultBean? = null
    /**
     * Read from the intent in initView and passed to every view model request from this screen.
     */
    private var collectUri: String? = null

    companion object {
        fun start(context: Context?, collectUri: String?) {
            // A null context starts nothing.
            context?.let {
                val intent = Intent(it, UnmatchedRecognitionResultActivity::class.java)
                intent.putExtra("collectUri", collectUri)
                it.startActivity(intent)
            }
        }
    }

    /**
     * resultBean is replaced and the coin content shown only for a successful, non-empty response.
     * The banner and bottom view are bound on every response, so after a failure the banner gets
     * the response's data or null while the bottom view keeps the previous bean.
     */
    private fun handleResult(response: Response<*>) {
        if (response.isSuccess) {
            if (ObjectUtils.isNotEmpty(response.data)) {
                resultBean = response.data as UnmatchedRecognizeResultBean
                showCoinContent(response.data as UnmatchedRecognizeResultBean)
            }
        }
        // Runs after resultBean is updated, so isCoinMode already reflects the new result.
        binding.headerBanner.bindData(
            isCoinMode(),
            (response.data as UnmatchedRecognizeResultBean?)?.imgList,
            (response.data as UnmatchedRecognizeResultBean?),
            true
        )
        binding.recognitionBottomView.setResultBean(resultBean)
    }

    /**
     * An unsuccessful response does nothing. On success, a non-empty uniqUri replaces this screen
     * with CoinRecognitionResultActivity for the same collectUri; otherwise this screen reloads
     * its own data.
     */
    private fun handleCollectResult(response: Response<*>) {
        if (response.isSuccess) {
            val bean = response.data as UpdateUnmatchedCollectDetailBean?
            if (ObjectUtils.isNotEmpty(bean?.uniqUri)) {
                Messenger.getInstance().dispatch(10034, Bundle())
                CoinRecognitionResultActivity.startFromCollection(context2, collectUri)
                finish()
            } else {
                Messenger.getInstance().dispatch(10034, Bundle())
                loadData()
            }
        }
    }

    private fun closeOnBack(view: View) {
        finish()
    }

    // A result that has not loaded yet is shown as a coin.
    private fun isCoinMode(): Boolean {
        // Example: isCoin 1 gives true, isCoin 0 gives false, and no bean gives true.
        if (resultBean?.isCoin?.toInt() == 1) {
            return true
        }
        return resultBean == null
    }

    private fun showCoinContent(bean: UnmatchedRecognizeResultBean) {
        // The coin content stays hidden until the first successful, non-empty result.
        binding.coinContent.visibility = View.VISIBLE
        binding.coinContent.bindResult(
            bean,
            isCoinMode()
        )
    }

    override fun initView() {
        val intent = intent
        // A missing extra leaves collectUri null, which loadData sends as an empty string.
        collectUri = intent?.getStringExtra("collectUri")
        binding.ivBack.setOnSafeClick(onClick = ::closeOnBack)
        // The bottom view asks for these values on demand, so it always gets the latest
        // resultBean's uri and name, or null before the first load.
        binding.recognitionBottomView.setOnUnmatchedBottomViewListener(object :
            UnmatchedRecognitionResultBottomView.OnUnmatchedBottomViewListener {
            override fun getPhotoUri(): String? {
                return resultBean?.setUri
            }

            override fun getPhotoPath(): String? {
                return resultBean?.setName
            }
        })
    }

    override fun initStatusBar() {
        StatusBarUtil.makeStatusBarLight(this)
        StatusBarUtil.applyStatusBarPadding(context2, binding.clTitle)
        setTranslucentViewSpan(binding.viewStatusBar)
        EdgeToEdgeUtil
            .applyToActivity(context2, true, getColor(R.color.white))

    }

    fun loadData() {
        viewModel.getCollectResultInfo(collectUri ?: "")
    }

    fun submitImages(oneImgFileBean: AppraisalFileBean, twoImgFileBean: AppraisalFileBean) {
        // collectUri is passed as is, null included; the outcome arrives through updateResult and
        // handleCollectResult.
        viewModel.updateUnmatchedCollectImg(collectUri, oneImgFileBean, twoImgFileBean)
    }

    override fun initData() {
        // Both observers are registered before the first request so its response is handled.
        viewModel.collectResult.observe(this) { response -> handleResult(response) }
        viewModel.updateResult.observe(this) { handleCollectResult(it) }
        // Images of this collection were edited elsewhere: update them locally and reload.
        Messenger.getInstance().observe(
            this@UnmatchedRecognitionResultActivity, 10044, object : Observer() {
                override fun onReceive(bundle: Bundle) {
                    val editImgCollectUri = bundle.getString("editImgCollectUri")
                    val frontImg = bundle.getString("frontImg")
                    val backImg = bundle.getString("backImg")
                    if (ObjectUtils.isNotEmpty(editImgCollectUri)){
                        // The match is against the loaded bean's uri, not collectUri, so nothing
                        // is updated before a result has loaded.
                        if (editImgCollectUri == resultBean?.uri){
                            try {
                                if (ObjectUtils.isNotEmpty(frontImg)) {
                                    // Index 0 holds the front image and index 1 the back. If the
                                    // list is too short, the exception is caught below, and
                                    // loadData is then skipped.
                                    resultBean?.imgList?.set(0, frontImg!!)
                                }
                                if (ObjectUtils.isNotEmpty(backImg)) {
                                    resultBean?.imgList?.set(1, backImg!!)
                                }
                                loadData()
                            }catch (e:Exception){
                                e.printStackTrace()
                            }
                        }
                    }
                    // Sent for every 10044 event, whether or not it matched this screen.
                    Messenger.getInstance().dispatch(10034, Bundle())
                }

            }
        )
        viewModel.getCollectResultInfo(collectUri ?: "")
    }
}
