package com.meldelor.coin.client.dialog.share

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.bean.share.ShareInfoBean
import com.meldelor.coin.client.bean.transation.IdentProfile
import com.meldelor.coin.client.service.CoinService
import com.meldelor.coin.lib.base.activity.AncestorsActivity
import com.meldelor.coin.lib.base.activity.BaseActivity

import retrofit2.Retrofit

object CoinShareUtil {

    /**
     * A null activity returns without any request. The request is launched in the activity's
     * lifecycleScope, so it is tied to that activity's lifecycle.
     */
    fun requestShareData(activity: AppCompatActivity?, map: HashMap<String, Any>, list: List<Any>? = null) {
        if (activity == null) {
            return
        }
        (activity as? BaseActivity)?.showLoading()
        Service(CoinService::class.java, activity.lifecycleScope)
            .setInitRetrofit { createRetrofit(it) }
            .request { _, service ->
                service.getShareInfo(map)
            }
            .setOnSuccess {
                onShareDataLoaded(activity, list, it)
            }
            .launch()
    }

    @JvmStatic
    private fun createRetrofit(retrofit: Retrofit): Retrofit {
        // The Retrofit handed in is ignored; every share request here runs on HttpX.syncRetrofit.
        return HttpX.syncRetrofit
    }

    @JvmStatic
    private fun onShareDataLoaded(
        activity: AppCompatActivity,
        list: List<Any>?,
        it: Response<*>
    ) {
        // The response arrives asynchronously, so the activity may already be closing; then
        // neither the loading dismissal nor the dialog happens.
        if (activity.isFinishing) {
            return
        }
        (activity as? BaseActivity)?.dismissLoading()
        // A null data field still builds the dialog, passing a null html to it.
        val shareInfoBean =
            it.data as ShareInfoBean?
        val dialog =
            CommonShareDialog(
                activity,
                shareInfoBean?.html
            )
        // Extra items are set before setupItems and show, so the dialog is built with them.
        dialog.setExtraItems(
            list
        ).setupItems()
            .show()
    }

    /**
     * 商品分享
     */
    fun requestShareDataFromProducts(activity: AppCompatActivity?, map: HashMap<String, Any>, list: List<Any>? = null) {
        // Same flow as requestShareData, but the resulting dialog also offers report and
        // save-image.
        if (activity == null) {
            return
        }
        (activity as? BaseActivity)?.showLoading()
        Service(CoinService::class.java, activity.lifecycleScope)
            .setInitRetrofit { createProductRetrofit(it) }
            .request { _, service ->
                service.getShareInfo(map)
            }
            .setOnSuccess {
                onProductShareDataLoaded(activity, list, it)
            }
            .launch()
    }

    @JvmStatic
    private fun createProductRetrofit(retrofit: Retrofit): Retrofit {
        return HttpX.syncRetrofit
    }

    @JvmStatic
    private fun onProductShareDataLoaded(
        activity: AppCompatActivity,
        list: List<Any>?,
        it: Response<*>
    ) {
        if (activity.isFinishing) {
            return
        }
        (activity as? BaseActivity)?.dismissLoading()
        val shareInfoBean =
            it.data as ShareInfoBean?
        val dialog =
            CommonShareDialog(
                activity,
                shareInfoBean?.html
            )
        // Product shares add the report entry and image saving on top of the extra items.
        dialog.setExtraItems(
            list
        ).setShowReport(true)
            .setSaveImgEnabled(true)
            .setupItems()
            .show()
    }

    /**
     * WebView callers take no extra items. The loading indicator is tied to AncestorsActivity
     * rather than BaseActivity.
     */
    fun requestShareDataFromWebView(activity: AppCompatActivity?, map: HashMap<String, Any>) {
        if (activity == null) {
            return
        }
        (activity as? AncestorsActivity)?.showLoading()
        Service(CoinService::class.java, activity.lifecycleScope)
            .setInitRetrofit { createWebViewRetrofit(it) }
            .request { _, service ->
                service.getShareInfo(map)
            }
            .setOnSuccess {
                onWebViewShareDataLoaded(activity, it)
            }
            .launch()
    }

    @JvmStatic
    private fun createWebViewRetrofit(retrofit: Retrofit): Retrofit {
        return HttpX.syncRetrofit
    }

    @JvmStatic
    private fun onWebViewShareDataLoaded(
        activity: AppCompatActivity,
        it: Response<*>
    ) {
        if (activity.isFinishing) {
            return
        }
        (activity as? AncestorsActivity)?.dismissLoading()
        val shareInfoBean =
            it.data as ShareInfoBean?
        CommonShareDialog(activity, shareInfoBean?.html)
            .setupItems()
            .show()
    }

    /**
     * No loading indicator is shown or dismissed on this path.
     */
    fun requestShareExpertAppraisalData(activity: AppCompatActivity?, map: HashMap<String, Any>, profile: IdentProfile?) {
        if (activity == null) {
            return
        }
        Service(CoinService::class.java, activity.lifecycleScope)
            .setInitRetrofit { createAppraisalRetrofit(it) }
            .request { _, service ->
                service.getShareInfo(map)
            }
            .setOnSuccess {
                onAppraisalShareDataLoaded(activity, profile, it)
            }
            .launch()
    }

    @JvmStatic
    private fun createAppraisalRetrofit(retrofit: Retrofit): Retrofit {
        return HttpX.syncRetrofit
    }

    @JvmStatic
    private fun onAppraisalShareDataLoaded(
        activity: AppCompatActivity,
        profile: IdentProfile?,
        it: Response<*>
    ) {
        // If the activity is finishing, the result is dropped and no dialog is shown.
        if (activity.isFinishing) {
            return
        }
        val shareInfoBean =
            it.data as ShareInfoBean?
        ExpertAppraisalShareDialog(activity, shareInfoBean?.html)
            .bindAppraisal(profile?.img, profile?.title, profile?.faceValText, profile?.gradeText, profile?.remark)
            .setupItems()
            .show()
    }
}
