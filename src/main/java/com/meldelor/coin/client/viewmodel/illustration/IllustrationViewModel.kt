/*
 * Loads an illustration list and one series' info through CatalogService and exposes the results
 * as LiveData. Each load builds a Service bound to viewModelScope and gives it HttpX.syncRetrofit.
 * It names the CatalogService call to make and registers a callback that posts into one of the
 * three fields. List results keep the whole Response, while info results keep only its data.
 */
package com.meldelor.coin.client.viewmodel.illustration

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.bean.catalog.IllustrationBean
import com.meldelor.coin.client.bean.catalog.IllustrationInfoBean
import com.meldelor.coin.client.service.CatalogService
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel
import retrofit2.Retrofit

class IllustrationViewModel:BaseViewModel() {

    val firstPageData = MutableLiveData<Response<IllustrationBean>>()

    val nextPageData = MutableLiveData<Response<IllustrationBean>>()

    /**
     * This is nullable because postInfoResult stores res.data as is.
     */
    val infoData = MutableLiveData<IllustrationInfoBean?>()

    /**
     * LiveData.postValue may be called off the main thread. If values are posted in quick
     * succession, observers may see only the last one.
     */
    private fun postListResult(isFirst:Boolean,res:Response<IllustrationBean>) {
        // Routing by isFirst keeps page one apart from later pages. For example, isFirst=false
        // never touches firstPageData.
        if (isFirst) {
            firstPageData.postValue(res)
        } else {
            nextPageData.postValue(res)
        }
    }

    private fun initListRetrofit(): Retrofit {
        return HttpX.syncRetrofit
    }

    private fun initInfoRetrofit(): Retrofit {
        return HttpX.syncRetrofit
    }

    private fun postInfoResult(res: Response<IllustrationInfoBean>) {
        infoData.postValue(res.data)
    }

    /**
     * The page value is passed through unchanged and is null by default. The catalogId value is
     * sent as the countryCode argument of getIllustrationList.
     */
    fun loadIllustrationList(isFirst: Boolean, catalogId: String = "1", page: String? = null) {
        Service(CatalogService::class.java, viewModelScope)
            .setInitRetrofit { initListRetrofit() }
            .request { it, ct -> ct.getIllustrationList(page, countryCode = catalogId) }
            .setOnPrepare {
                // The full Response is posted here, not just its data, so list observers receive
                // the response wrapper itself.
                postListResult(isFirst,it)
            }
            .request()
    }

    fun loadIllustrationInfo(seriesId:String) {
        Service(CatalogService::class.java, viewModelScope)
            .setInitRetrofit { initInfoRetrofit() }
            .request { it, ct -> ct.getSeriesInfo(seriesId) }
            .setOnSuccess {
                postInfoResult(it)
            }
            .request()
    }

}
