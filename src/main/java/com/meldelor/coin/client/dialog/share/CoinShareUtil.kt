/*
 * Fetches share info from CoinService.getShareInfo and opens a share dialog when it arrives,
 * through four entry points that differ in loading view, Retrofit hook and dialog setup. Each
 * entry point builds a Service given the activity's lifecycleScope, sends the map through
 * toShareBody, and passes the Response to a private on...Loaded callback on success. Those
 * callbacks return early if the activity is finishing; otherwise they clear any loading view, read
 * data as ShareInfoBean and give its html to the dialog. toShareBody turns {"id" to 5, "x" to
 * null} into {"id" to "5", "x" to ""}, and a null map into a null body.
 */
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

/**
 * The share-info endpoint takes string pairs; callers hold either string maps (bean
 * shareRequestData) or maps of Any (web/JS params), so values are sent as their text.
 */
internal fun toShareBody(map: Map<String, Any?>?): HashMap<String, String>? =
    map?.let { HashMap(it.mapValues { e -> e.value?.toString() ?: "" }) }

/**
 * Holds no state; every request and callback works only on the activity and arguments passed in.
 */
object CoinShareUtil {

    /**
     * A null activity returns at once with no request; list goes to the dialog's save-image option
     * as given, null included.
     */
    fun requestShareData(activity: AppCompatActivity?, map: Map<String, Any?>?, list: List<String>? = null) {
        if (activity == null) {
            return
        }
        (activity as? BaseActivity<*, *>)?.showLoading()
        // Loading is shown only when the activity is a BaseActivity; other activities still get
        // the request without a loading view, and failure dismisses through the same cast so show
        // and dismiss stay paired.
        Service(CoinService::class.java, activity.lifecycleScope)
            .setInitRetrofit { createRetrofit(it) }
            .request { _, service ->
                service.getShareInfo(toShareBody(map))
            }
            .setOnSuccess {
                // On success the loading view is dismissed inside onShareDataLoaded, after its
                // isFinishing check, not here.
                onShareDataLoaded(activity, list, it)
            }
            .setOnFailure {
                (activity as? BaseActivity<*, *>)?.dismissLoading()
            }
            .request()
    }

    @JvmStatic
    private fun createRetrofit(retrofit: Retrofit): Retrofit {
        // Each entry point builds CoinService on the shared HttpX.syncRetrofit instance.
        return HttpX.syncRetrofit
    }

    @JvmStatic
    private fun onShareDataLoaded(
        activity: AppCompatActivity,
        list: List<String>?,
        it: Response<*>
    ) {
        // A finishing activity gets no dialog, so nothing is attached to a window that is going
        // away; dismissLoading is skipped too.
        if (activity.isFinishing) {
            return
        }
        (activity as? BaseActivity<*, *>)?.dismissLoading()
        // Null data gives a null html and the dialog still opens; data of another type throws
        // ClassCastException at this cast.
        val shareInfoBean =
            it.data as ShareInfoBean?
        val dialog =
            CommonShareDialog(
                activity,
                shareInfoBean?.html
            )
        // Images are set before setupItems and show, so the dialog is built with the save item.
        dialog.setSaveImgList(
            list
        ).setupItems()
            .show()
    }

    /**
     * 商品分享
     */
    fun requestShareDataFromProducts(activity: AppCompatActivity?, map: Map<String, Any?>?, list: List<String>? = null, reportId: String? = null) {
        // Same flow as requestShareData, but the product callback also carries reportId into the
        // dialog.
        if (activity == null) {
            return
        }
        (activity as? BaseActivity<*, *>)?.showLoading()
        Service(CoinService::class.java, activity.lifecycleScope)
            .setInitRetrofit { createProductRetrofit(it) }
            .request { _, service ->
                service.getShareInfo(toShareBody(map))
            }
            .setOnSuccess {
                onProductShareDataLoaded(activity, list, reportId, it)
            }
            .setOnFailure {
                (activity as? BaseActivity<*, *>)?.dismissLoading()
            }
            .request()
    }

    @JvmStatic
    private fun createProductRetrofit(retrofit: Retrofit): Retrofit {
        return HttpX.syncRetrofit
    }

    @JvmStatic
    private fun onProductShareDataLoaded(
        activity: AppCompatActivity,
        list: List<String>?,
        reportId: String?,
        it: Response<*>
    ) {
        if (activity.isFinishing) {
            return
        }
        (activity as? BaseActivity<*, *>)?.dismissLoading()
        val shareInfoBean =
            it.data as ShareInfoBean?
        val dialog =
            CommonShareDialog(
                activity,
                shareInfoBean?.html
            )
        // Product shares add the report entry for reportId and turn the save-image option on, all
        // chained before setupItems as in the plain path.
        dialog.setSaveImgList(
            list
        ).setShowReport(true)
            .setReportId(reportId)
            .setSaveImgEnabled(true)
            .setupItems()
            .show()
    }

    /**
     * Web page shares use AncestorsActivity for the loading view instead of BaseActivity, and
     * their dialog gets no image list.
     */
    fun requestShareDataFromWebView(activity: AppCompatActivity?, map: Map<String, Any?>?) {
        if (activity == null) {
            return
        }
        (activity as? AncestorsActivity)?.showLoading()
        Service(CoinService::class.java, activity.lifecycleScope)
            .setInitRetrofit { createWebViewRetrofit(it) }
            .request { _, service ->
                service.getShareInfo(toShareBody(map))
            }
            .setOnSuccess {
                onWebViewShareDataLoaded(activity, it)
            }
            .setOnFailure {
                (activity as? AncestorsActivity)?.dismissLoading()
            }
            .request()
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
        // Only html from the response is used; no save, report or image settings are applied
        // before setupItems.
        val shareInfoBean =
            it.data as ShareInfoBean?
        CommonShareDialog(activity, shareInfoBean?.html)
            .setupItems()
            .show()
    }

    /**
     * Appraisal shares show no loading view and set no failure callback, so a failed request
     * leaves the screen unchanged.
     */
    fun requestShareExpertAppraisalData(activity: AppCompatActivity?, map: Map<String, Any?>?, profile: IdentProfile?) {
        if (activity == null) {
            return
        }
        Service(CoinService::class.java, activity.lifecycleScope)
            .setInitRetrofit { createAppraisalRetrofit(it) }
            .request { _, service ->
                service.getShareInfo(toShareBody(map))
            }
            .setOnSuccess {
                onAppraisalShareDataLoaded(activity, profile, it)
            }
            .request()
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
        // Only the finishing check is needed, since this path never showed a loading view.
        if (activity.isFinishing) {
            return
        }
        // A different dialog type is used here; a null profile passes five nulls to bindAppraisal.
        val shareInfoBean =
            it.data as ShareInfoBean?
        ExpertAppraisalShareDialog(activity, shareInfoBean?.html)
            .bindAppraisal(profile?.img, profile?.title, profile?.faceValText, profile?.gradeText, profile?.remark)
            .setupItems()
            .show()
    }
}
