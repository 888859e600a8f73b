/*
 * Loads and changes the data behind a coin recognition result screen. Each call goes through the
 * Service builder on viewModelScope and posts its outcome into LiveData holders that the screen
 * reads through getter methods. Every request method follows one chain: pick HttpX.syncRetrofit,
 * call a CoinService, CatalogService or ContributionService method, then post either the whole
 * callback value or its data field from a success or prepare callback. Many loaders write to the
 * single mainResult holder, so observers of getMainResult see whichever call posts last. The
 * top-level suspend extensions at the end adapt service methods to the argument lists the view
 * model passes.
 */
package com.meldelor.coin.client.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.bean.CoinRecognizeResultBean
import com.meldelor.coin.client.bean.ContributionInfoBean
import com.meldelor.coin.client.bean.catalog.OfficialSeriesFindBean
import com.meldelor.coin.client.bean.collect.CollectSuccessBean
import com.meldelor.coin.client.bean.collect.trends.AddTrackingBean
import com.meldelor.coin.client.bean.user.CoinDetailJumpParams
import com.meldelor.coin.client.service.CatalogService
import com.meldelor.coin.client.service.CoinService
import com.meldelor.coin.client.service.ContributionService
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel
import com.meldelor.coin.lib.google.firebaseanalytics.FirebaseAnalyticsUtil
import com.meldelor.coin.lib.httpx.jianhao.ServerMessage
import com.meldelor.coin.lib.localstore.LocalStore
import com.meldelor.coin.messenger.Messenger

/**
 * showLoading and hideLoading come from the parent chain. addCollect, checkPriceCorrection and
 * addTracking call hideLoading inside a prepare callback, and replaceImageTwo does the same on a
 * view model the caller supplies.
 */
class CoinRecognitionResultViewModel : ResourceBitsViewModel() {
    var currencyCode: String? = null

    var language: String? = null

    /**
     * 钱币信息
     */
    private val mainResult = MutableLiveData<Any?>()

    /**
     * 系列信息
     */
    private val officialSeriesInfo = MutableLiveData<Any?>()

    /**
     * 评级信息
     */
    private val trackingGradeLabel = MutableLiveData<Any?>()

    /**
     * 收藏状态和数量
     */
    private val collectStatus = MutableLiveData<Any?>()

    /**
     * 收藏成功生成的详情
     */
    private val collectSuccess = MutableLiveData<Any?>()

    /**
     * 心愿单信息
     */
    private val wishResult = MutableLiveData<Any?>()

    /**
     * 收藏结果
     */
    private val collectionDetail = MutableLiveData<Any?>()

    /**
     * 识币结果
     */
    private val recognizeInfo = MutableLiveData<Any?>()

    private val priceCorrectionState = MutableLiveData<Any?>()

    /**
     * 货币更新成功
     */
    val currencyUpdate = MutableLiveData<Any?>()

    /**
     * 评级信息
     */
    private val gradeLabel = MutableLiveData<Any?>()

    /**
     * 心愿单状态
     */
    private val wishlistState = MutableLiveData<Any?>()

    /**
     * 价格校正检查结果
     */
    private val priceCorrectionInfo = MutableLiveData<Any?>()

    /**
     * 双面识别
     */
    val verifySidesResult = MutableLiveData<Any?>()

    /**
     * Receives the data field of a successful replaceImageTwo request and is exposed through
     * getReplaceImageResult.
     */
    private val replaceImageResult = MutableLiveData<Any?>()

    /**
     * 收藏的追踪是否成功了
     */
    private val addTrackingResult = MutableLiveData<Any?>()

    fun getCollectionDetail(): MutableLiveData<Any?> {
        return collectionDetail
    }

    /**
     * Wraps a bean held locally with Response.success and code 0, rather than posting the bare
     * bean. The network loaders that use setOnPrepare post their whole callback value into this
     * same holder, so observers of mainResult must handle values from both sources.
     */
    fun postRecognizeResult(bean: CoinRecognizeResultBean?) {
        mainResult.postValue(Response.success(bean, 0))
    }

    fun getGradeLabel(): MutableLiveData<Any?> {
        return gradeLabel
    }

    fun getOfficialSeriesInfo(): MutableLiveData<Any?> {
        return officialSeriesInfo
    }

    /**
     * @desc 获取钱币图片信息
     */
    fun getIllustrationInfo(illustrationType: String?, uniqueid: String? = null, illustrationUrl: String?) {
        // The arguments go to the CoinService.getIllustrationInfo extension below, which forwards
        // them in order to getCoinSeriesGroupDetail. The result reaches mainResult only through
        // the prepare callback, as the whole value rather than its data field.
        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request { _, api ->
                api.getIllustrationInfo(
                    illustrationType,
                    uniqueid,
                    illustrationUrl
                )
            }
            .setOnPrepare {
                mainResult.postValue(it)
            }
            .setSkipWhen {

                // This skip predicate returns false for every response. In addCollect, by
                // contrast, the predicate depends on the response code.
                false
            }
            .requestJob()
    }


    /**
     *
     * @desc 获取钱币评级信息
     */
    fun getTrackingGradeLabel(): MutableLiveData<Any?> {
        return trackingGradeLabel
    }

    /**
     * 更新评级信息
     */
    fun updateGradeLabel(collectUri: String?, grade: String?) {
        // On success this posts the collectUri argument, not the server reply, so observers of
        // getGradeLabel learn which collected item was regraded.
        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request { _, api ->
                api.updateGradeLabel(collectUri, grade)
            }
            .setOnSuccess {
                gradeLabel.postValue(collectUri)
            }
            .requestJob()
    }

    fun updateTrackingGradeLabel(gradeId: String?, trackingId: String?, uniqueId: String?) {
        // The extension binds its arguments by position, so gradeId, uniqueId and trackingId
        // arrive as its coinId, gradeLabel and userId. The extension then hands them on unchanged
        // to CatalogService.updateGradeLabel.
        Service(CatalogService::class.java, viewModelScope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request { _, api ->
                api.updateTrackingGradeLabelFor(gradeId, uniqueId, trackingId)
            }
            .setOnSuccess {
                // Only the data field of the response is posted into trackingGradeLabel.
                trackingGradeLabel.postValue(it.data)
            }
            .setSkipWhen {

                false
            }
            .requestJob()
    }

    /**
     * @desc 获取钱币识币信息
     */
    fun getRecognizeResultInfo(uri: String, currency: String?) {
        // uri must be non-null because the extension's first parameter is a non-null String. The
        // response is posted whole into mainResult.
        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request { _, api ->
                api.getRecognizeResultInfo(uri, currency)
            }
            .setOnPrepare {
                mainResult.postValue(it)
            }
            .setSkipWhen {

                false
            }
            .requestJob()
    }

    fun getRecognizeResultInfoFromOfficial(
        officialSeriesId: String?,
        jumpParams: CoinDetailJumpParams?,
    ) {
        // Passes a fixed null as the second argument and takes the coin type and page type from
        // jumpParams; a null jumpParams makes both of those null too. Unlike most loaders here,
        // this one sets no skip predicate.
        Service(CatalogService::class.java, viewModelScope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request { _, api ->
                api.getOfficialSeriesDetail(
                    officialSeriesId,
                    null,
                    jumpParams?.coinType,
                    jumpParams?.pageType
                )
            }
            .setOnPrepare {
                mainResult.postValue(it)
            }
            .requestJob()
    }

    /**
     * identify defaults to the string "-1". All seven values are passed by position to
     * api.addCollect, in the order declared here.
     */
    fun addCollect(
        collectUri: String?,
        uniqueidsList: List<String>? = null,
        comment: String? = null,
        identify: String? = "-1",
        sourceSystem: String? = null,
        curency: String?,
        vr: String? = null,
    ) {
        showLoading()
        // Joins the ids with commas, so ["a","b"] becomes "a,b". Both a null list and an empty
        // list give an empty string.
        val uniqueids = uniqueidsList?.joinToString(",") ?: ""
        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request { _, api ->
                api.addCollect(collectUri, uniqueids, comment, identify, sourceSystem, curency, vr)
            }
            .setOnSuccess {
                // After success, writes true under sp_collect_tab_show_red_dot in the default
                // LocalStore; nothing in this class reads that key back.
                val sp = LocalStore.getDefault()
                sp.putBool("sp_collect_tab_show_red_dot", true)
            }
            .setSkipWhen {
                // The predicate is false only for codes 83004 and 83005 and true for every other
                // code. For example, code 83004 gives false and code 0 gives true.
                val code = it.code
                code != 83004 && code != 83005
            }
            .setOnPrepare {
                (it.data as CollectSuccessBean?)?.customCreateVr = vr

                // Posts the whole response after customCreateVr has been copied from the vr
                // argument onto the bean. That copy uses as, not as?, so data must be null or a
                // CollectSuccessBean, or the cast throws.
                collectSuccess.postValue(
                    it
                )
                // The analytics report is read from the same bean. A null data passes a null
                // report to reportEvents.
                FirebaseAnalyticsUtil.reportEvents((it.data as CollectSuccessBean?)?.report)

                hideLoading()
            }
            .requestJob()
    }

    /**
     * 获取收藏结果信息
     */
    fun getCollectResultInfo(
        collectUri: String,
        createVr: Boolean = false,
        comment: String?,
    ) {
        // createVr is never sent to the server. It is written onto the returned bean's isCreateVr
        // before mainResult is updated, and that cast needs data to be null or a
        // CoinRecognizeResultBean.
        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request { _, api ->
                api.getCollectResultInfo(collectUri, comment)
            }
            .setOnPrepare {
                (it.data as CoinRecognizeResultBean?)?.isCreateVr = createVr

                mainResult.postValue(
                    it
                )
            }
            .setSkipWhen {

                false
            }
            .requestJob()
    }

    /**
     * 推送数据
     */
    fun unCollectPush() {
        // Calls getAppPush through the extension and ignores the outcome. The success callback is
        // empty, so no LiveData changes.
        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request { _, api ->
                api.unCollectPush()
            }
            .setOnSuccess {

            }
            .requestJob()
    }

    /**
     * （识币结果）通过官方钱币跳转 （钱币详情）的心愿单信息
     */
    fun getRecognizeResultInfoFromWish(wishId: String?) {
        // Passes a fixed null as the second argument to getOfficialWishDetail and posts the whole
        // response into mainResult.
        Service(CatalogService::class.java, viewModelScope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request { _, api ->
                api.getOfficialWishDetail(wishId, null)
            }
            .setOnPrepare {

                mainResult.postValue(it)
            }
            .requestJob()
    }

    fun getCollectStatus(): MutableLiveData<Any?> {
        return collectStatus
    }

    /**
     * 获取收藏结果
     */
    fun getCollectSuccess(): MutableLiveData<Any?> {
        return collectSuccess
    }

    fun getMainResult(): MutableLiveData<Any?> {
        return mainResult
    }

    /**
     * 添加到心愿单
     */
    fun addWish(uniqueId: String?, wishId: String?, illustrationUrl: String?) {
        // Forwards uniqueId, wishId and illustrationUrl in that order to addOfficialWish through
        // the extension. Only the data field of a successful reply reaches wishResult.
        Service(CatalogService::class.java, viewModelScope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request { _, api ->
                api.addWish(uniqueId, wishId, illustrationUrl)
            }
            .setOnSuccess {
                wishResult.postValue(it.data)
            }
            .setSkipWhen {

                false
            }
            .requestJob()
    }

    fun getWishResult(): MutableLiveData<Any?> {
        return wishResult
    }

    fun getWishlistState(): MutableLiveData<Any?> {
        return wishlistState
    }

    /**
     * 获取心愿单状态
     */
    fun getWishlistStatus(wishId: String?) {
        // The status is read from CoinService even though addWish writes through CatalogService.
        // The data field, not the whole response, goes into wishlistState.
        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request { _, api ->
                api.getWishStatus(wishId)
            }
            .setOnPrepare {

                wishlistState.postValue(it.data)
            }
            .setSkipWhen {

                false
            }
            .requestJob()
    }

    /**
     * 确认登录弹窗
     */
    fun confirmLoginPopup() {
        // Calls getConfirmLoginPopup and discards the result; the empty success callback leaves
        // every holder unchanged.
        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request { _, api ->
                api.confirmLoginPopup()
            }
            .setSkipWhen {

                false
            }
            .setOnSuccess {

            }
            .requestJob()
    }


    /**
     * 检查价格校正的状态
     */
    fun checkPriceCorrection(contributionInfoBean: ContributionInfoBean?) {
        // Loading is shown before the request. hideLoading and the post of the data field both
        // happen in the prepare callback.
        showLoading()
        // The checkPriceCorrection extension below reduces the bean to a map with two entries
        // before the call.
        Service(ContributionService::class.java, viewModelScope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request { _, api ->
                api.checkPriceCorrection(contributionInfoBean)
            }
            .setOnPrepare {
                hideLoading()
                priceCorrectionInfo.postValue(it.data)
            }
            .requestJob()
    }

    fun getPriceCorrectionInfo(): MutableLiveData<Any?> {
        return priceCorrectionInfo
    }

    /**
     * 查询币牌信息基本信息
     */
    fun findCoinInfo(
        country: String?,
        minYear: String?,
        maxYear: String?,
        catalogId: String?,
        denomination: String?,
        mintmark: String?,
    ) {
        // The six values bind by position to the extension's year, currency, denomination, theme,
        // background and ruler. They then reach findCoin in the same order, so country is sent
        // first and mintmark last.
        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request { _, api ->
                api.findCoinInfo(
                    country,
                    minYear,
                    maxYear,
                    catalogId,
                    denomination,
                    mintmark
                )
            }
            .setOnPrepare {

                mainResult.postValue(it)
            }
            .setSkipWhen {

                false
            }
            .requestJob()
    }

    fun getReplaceImageResult(): MutableLiveData<Any?> {
        return replaceImageResult
    }


    fun replaceImageTwo(
        viewModel: BaseViewModel,
        uri: String?,
        urlGoodSnap: String?,
        urlCmpt: String?,
    ) {
        // Loading is shown and hidden on the viewModel argument rather than on this instance, so
        // the caller's spinner follows this request.
        viewModel.showLoading()
        // The map carries only collectUri. The image URLs travel separately, in selectList and as
        // their own arguments.
        val snapMap: MutableMap<String, String?> = HashMap()
        snapMap["collectUri"] = uri
        val selectList: MutableList<String> = ArrayList()
        // ObjectUtils.isNotEmpty passes over null and empty strings, so the !! below cannot fail.
        // With urlGoodSnap "a" and urlCmpt "" the list is ["a"]; with both set, the snap URL stays
        // first.
        if (ObjectUtils.isNotEmpty(urlGoodSnap)) {
            selectList.add(urlGoodSnap!!)
        }
        if (ObjectUtils.isNotEmpty(urlCmpt)) {
            selectList.add(urlCmpt!!)
        }
        // ReplaceImageTwoRequest is built from the list, the map, both raw URLs and this, then
        // invoked with the request scope and the api.
        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request { scope, api ->
                ReplaceImageTwoRequest(
                    selectList,
                    snapMap,
                    urlGoodSnap,
                    urlCmpt,
                    this
                )(scope, api)
            }
            .setOnSuccess {

                // Success posts the data field, while the prepare callback only hides the caller's
                // loading.
                replaceImageResult.postValue(it.data)
            }
            .setOnPrepare {

                viewModel.hideLoading()
            }

            .requestJob()
    }

    /**
     * 根据币牌查询系列Id
     */
    fun findOfficialSeriesInfo(countryId: String?, catalogId: String?, type: String?) {

        // Passes countryId, type and catalogId, which the extension maps to country, desc and sort
        // before it calls findOfficialCoin. Only the data field of a success reaches
        // officialSeriesInfo.
        Service(CatalogService::class.java, viewModelScope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request { _, api ->
                api.findOfficialSeriesInfo(
                    countryId,
                    type,
                    catalogId
                )
            }
            .setOnSuccess {
                officialSeriesInfo.postValue(it.data)
            }
            .setSkipWhen {

                false
            }
            .requestJob()
    }

    /**
     * 正反识别
     */
    fun reqVerifyCoinSides(
        imgList: ArrayList<String>?,
        markInfo: List<String>?,
        type: String,
        preIllustrationType: String?,
    ) {
        // Builds VerifyCoinSidesRequest from the image list, the mark info and both types, then
        // calls it with the api. The whole prepare value is posted to the public
        // verifySidesResult.
        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request { _, api ->
                VerifyCoinSidesRequest(
                    imgList,
                    markInfo,
                    type,
                    preIllustrationType
                )(api)
            }
            .setSkipWhen {

                false
            }
            .setOnPrepare {

                verifySidesResult.postValue(it)
            }
            .requestJob()
    }

    /**
     * 设置货币
     */
    fun setCurrency(currency: String?) {
        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request { _, api ->
                api.setUserCurrency(currency)
            }
            .setSkipWhen {

                false
            }
            .setOnSuccess {
                // First posts the whole response into the public currencyUpdate holder, then
                // dispatches Messenger event 10061 with an empty Bundle.
                currencyUpdate.postValue(it)
                Messenger.getInstance().dispatch(10061, Bundle())
            }
            .requestJob()
    }

    /**
     * 成功加入追踪
     */
    fun getAddTrackingResult(): MutableLiveData<Any?> {
        return addTrackingResult
    }

    fun getTrackingDetail(trackingId: String?, uniqueId: String?) {
        // Posts the whole response into mainResult, replacing any recognition or collection result
        // posted earlier.
        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request { _, api ->
                api.getTrackingDetail(
                    trackingId,
                    uniqueId
                )
            }
            .setOnPrepare {

                mainResult.postValue(it)
            }
            .setSkipWhen {

                false
            }
            .requestJob()
    }

    fun addTracking(map: HashMap<String, Any?>?) {
        showLoading()
        // A null map is replaced by an empty HashMap in the addTracking extension before the call.
        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request { _, api ->
                api.addTracking(map)
            }
            .setOnSuccess {
                // Posts the whole response, then dispatches Messenger event 10060 with an empty
                // Bundle. Loading is hidden separately, in the prepare callback.
                addTrackingResult.postValue(it)
                Messenger.getInstance().dispatch(10060, Bundle())
            }
            .setOnPrepare {

                hideLoading()
            }
            .requestJob()
    }


    fun getRecognizeInfo(): MutableLiveData<Any?> {
        return recognizeInfo
    }

}

/**
 * Adapts seven arguments to CoinService.collect by position. The names here differ from what the
 * view model passes: for example, its collectUri arrives as currencyNumber.
 */
suspend fun CoinService.addCollect(
    currencyNumber: String?,
    isOfficial: String?,
    fingerTip: String?,
    uniqUri: String?,
    collectStatus: String?,
    salesNumber: String?,
    note: String?
): CollectSuccessBean {
    return this.collect(
        currencyNumber, isOfficial, fingerTip, uniqUri,
        collectStatus, salesNumber, note
    )
}

suspend fun CoinService.addTracking(params: HashMap<String, Any?>?): AddTrackingBean {
    return this.addTracking(params ?: HashMap())
}

suspend fun CatalogService.addWish(
    uniqUri: String?,
    isOfficial: String?,
    fingerTip: String?,
): ServerMessage {
    return this.addOfficialWish(uniqUri, isOfficial, fingerTip)
}

/**
 * Builds a map with the keys currencyNumber and uniqUri from the bean. A null bean still produces
 * both keys, each mapped to null.
 */
suspend fun ContributionService.checkPriceCorrection(bean: ContributionInfoBean?): Any? {
    return this.preCheckPriceCorrection(
        hashMapOf<String, Any?>().apply {
            put("currencyNumber", bean?.currencyNumber)
            put("uniqUri", bean?.uniqUri)
        }
    )
}

suspend fun CoinService.confirmLoginPopup(): Any? {
    return this.getConfirmLoginPopup()
}

/**
 * Removes an official wish by forwarding uniqUri to deleteOfficialWish and returns its
 * ServerMessage.
 */
suspend fun CatalogService.delWish(uniqUri: String?): ServerMessage {
    return this.deleteOfficialWish(uniqUri)
}

suspend fun CoinService.findCoinInfo(
    year: String?,
    currency: String?,
    denomination: String?,
    theme: String?,
    background: String?,
    ruler: String?,
): CoinRecognizeResultBean {
    return this.findCoin(year, currency, denomination, theme, background, ruler)
}

suspend fun CatalogService.findOfficialSeriesInfo(
    country: String?,
    desc: String?,
    sort: String?,
): OfficialSeriesFindBean {
    return this.findOfficialCoin(country, desc, sort)
}

/**
 * The declared return type is CoinRecognizeResultBean, which is the type getCollectResultInfo
 * casts data to.
 */
suspend fun CoinService.getCollectResultInfo(
    isOfficial: String,
    fingerTip: String?,
): CoinRecognizeResultBean {
    return this.getCollectionDetail(isOfficial, fingerTip)
}

suspend fun CoinService.getIllustrationInfo(
    isOfficial: String?,
    fingerTip: String?,
    taskNumber: String?,
): CoinRecognizeResultBean {
    return this.getCoinSeriesGroupDetail(isOfficial, fingerTip, taskNumber)
}

/**
 * The first parameter is a non-null String, which is why getRecognizeResultInfo requires a
 * non-null uri.
 */
suspend fun CoinService.getRecognizeResultInfo(
    isOfficial: String,
    fingerTip: String?,
): CoinRecognizeResultBean {
    return this.getRecognitionInfo(isOfficial, fingerTip)
}

internal suspend fun CoinService.unCollectPush(): Any? =
    getAppPush()

/**
 * Takes two non-null strings and forwards both, in order, to CoinService.updateGradeLabel.
 */
internal suspend fun CoinService.updateGradeLabelFor(
    coinId: String,
    gradeLabel: String
): Any? =
    updateGradeLabel(
        coinId,
        gradeLabel
    )

/**
 * A nullable counterpart on CatalogService with a third argument, all forwarded in order.
 * updateTrackingGradeLabel depends on this ordering.
 */
internal suspend fun CatalogService.updateTrackingGradeLabelFor(
    coinId: String?,
    gradeLabel: String?,
    userId: String?
): Any? =
    updateGradeLabel(
        coinId,
        gradeLabel,
        userId
    )
