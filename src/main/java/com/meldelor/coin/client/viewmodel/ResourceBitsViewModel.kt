/*
 * Loads resource bits for a scene through CoinService and publishes them as LiveData. It also
 * offers a static helper that opens a resource's URL. getResourceBits gives a Service on
 * viewModelScope the sync Retrofit, the accept skip predicate and postBits. Successful responses
 * land in bitsData, which is read through getBitsData.
 */
package com.meldelor.coin.client.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.bean.resource.ResourceBean
import com.meldelor.coin.client.bean.resource.ResourceBitsBean
import com.meldelor.coin.client.service.CoinService
import com.meldelor.coin.client.util.page.MainJumpPageUtil
import retrofit2.Retrofit

open class ResourceBitsViewModel : CommonNotificationViewModel() {

    private val bitsData = MutableLiveData<ResourceBitsBean>()

    fun getBitsData(): MutableLiveData<ResourceBitsBean> {
        return bitsData
    }

    /**
     * The argument is unused; every request uses HttpX.syncRetrofit.
     */
    private fun createRetrofit(retrofit: Retrofit): Retrofit {
        return HttpX.syncRetrofit
    }

    // Responses are never skipped
    private fun accept(response: Response<ResourceBitsBean>): Boolean {
        return false
    }

    fun getResourceBits(scene: String) {
        Service<CoinService>(CoinService::class.java, viewModelScope)
            .setInitRetrofit(::createRetrofit)
            .request { it.getResourceBits(scene) }
            .setSkipWhen(::accept)
            .setOnSuccess(::postBits)
            .request()
    }

    private fun postBits(response: Response<ResourceBitsBean>) {
        // postValue delivers on the main thread, so several quick posts may reach observers only
        // as the latest value.
        bitsData.postValue(response.data)
    }
    companion object {

        fun openResource(context: Context, resourceBean: ResourceBean?) {
            // A null resourceBean gives a null url, which is still passed to handleJumpUrl.
            val url = resourceBean?.url
            MainJumpPageUtil.handleJumpUrl(context, url)
        }
    }
}
