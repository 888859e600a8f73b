/*
 * Caches the last red-point and pending-order summary returned by
 * CommunityService.getMessageRedPoint and answers getters from that cache. updateRedPoint sends
 * the request on a MainScope. On success it replaces the cache and dispatches message 10016
 * through Messenger so listeners can read the cache again. Until the first success, the getters
 * return null, 0 or false.
 */
package com.meldelor.coin.client.util.transaction

import android.os.Bundle
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.bean.user.UserMessageRedPointBean
import com.meldelor.coin.client.service.CommunityService
import com.meldelor.coin.messenger.Messenger
import kotlinx.coroutines.MainScope
import retrofit2.Retrofit

object RedPointUtils {
    private val scope = MainScope()
    private var cachedRedPointBean: UserMessageRedPointBean? = null

    fun getWaitSettleBalance(): String? {
        return cachedRedPointBean?.waitSettleBalance
    }

    fun getPurchasesPendingOrderCount(): Int {
        return cachedRedPointBean?.purchasesPendingOrderCount ?: 0
    }

    fun getSoldPendingOrderCount(): Int {
        return cachedRedPointBean?.soldPendingOrderCount ?: 0
    }
    fun hasContributionRedPoint(): Boolean {
        // Elvis binds tighter than ==, so a missing bean or value counts as 0, and only the value
        // 1 means true; the same reading applies to every flag getter.
        return cachedRedPointBean?.contributionRedPoint ?: 0 == 1
    }

    fun hasPostedRedPoint(): Boolean {
        return cachedRedPointBean?.postedRedPoint ?: 0 == 1
    }

    /**
     * The balance / bill red point.
     */
    fun shouldShowRedPoint(): Boolean {
        return cachedRedPointBean?.billRedPoint ?: 0 == 1
    }

    fun hasMessageRedPoint(): Boolean {
        return cachedRedPointBean?.messageRedPoint ?: 0 == 1
    }

    fun updateRedPoint() {
        Service(CommunityService::class.java, scope)
            .setInitRetrofit(::provideRetrofit)
            .request { it.getMessageRedPoint() }
            .setSkipWhen(::isErrorIgnored)
            .setOnSuccess(::onRedPointLoaded)
            .request()
    }

    /**
     * The Retrofit passed in is ignored; the request uses HttpX.syncRetrofit.
     */
    private fun provideRetrofit(retrofit: Retrofit): Retrofit {
        return HttpX.syncRetrofit
    }

    private fun isErrorIgnored(response: Response<UserMessageRedPointBean>): Boolean {
        // Always false, so this hook never skips a response.
        return false
    }

    private fun onRedPointLoaded(response: Response<UserMessageRedPointBean>) {
        // Replaces the whole cache with response.data before notifying, so listeners read the new
        // values.
        cachedRedPointBean = response.data
        Messenger.getInstance().dispatch(10016, Bundle())
    }
}
