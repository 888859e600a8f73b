/*
 * A view model that loads collection set lists and deletes sets through CollectService requests,
 * built on HttpX.syncRetrofit and run in viewModelScope. Each load method posts the whole Response
 * into one of two LiveData fields, chosen by isPrimary, so that two lists can be loaded and
 * observed independently. Deleting a set posts the server message and then sends three Messenger
 * events.
 */
package com.meldelor.coin.client.viewmodel.collect

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.bean.coin.CollectSetListBean
import com.meldelor.coin.client.bean.coin.NewCollectSetListBean
import com.meldelor.coin.client.service.CollectService
import com.meldelor.coin.client.viewmodel.CommonNotificationViewModel
import com.meldelor.coin.lib.httpx.jianhao.ServerMessage
import com.meldelor.coin.messenger.Messenger

class CustomSetsViewModel : CommonNotificationViewModel() {
    /**
     * The primary/secondary pair lets two callers load set lists at once without overwriting each
     * other's result.
     */
    val setListPrimary = MutableLiveData<Response<CollectSetListBean>>()
    val setListSecondary = MutableLiveData<Response<CollectSetListBean>>()

    val newSetListPrimary = MutableLiveData<Response<NewCollectSetListBean>>()
    val newSetListSecondary = MutableLiveData<Response<NewCollectSetListBean>>()

    val deleteSetResult = MutableLiveData<ServerMessage?>()

    val simpleSetList = MutableLiveData<NewCollectSetListBean>()

    private val updateSetResult = MutableLiveData<ServerMessage?>()

    fun deleteSet(setId: String?, setPayload: String?) {
        Service<CollectService>(CollectService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { _, serv -> serv.deleteSet(setId, setPayload) }
            .setOnSuccess {
                // This is posted only from the success callback, so observers of deleteSetResult
                // see only successful deletions.
                deleteSetResult.postValue(it.data)
                // Notify other screens that the collection data changed
                Messenger.getInstance().dispatch(10031, Bundle())
                Messenger.getInstance().dispatch(10047, Bundle())
                Messenger.getInstance().dispatch(10054, Bundle())
            }
            .request()
    }

    /**
     * The arguments are passed as refId, catId, catType, which puts refId before catId, the
     * reverse of the order used in loadSetList.
     */
    fun loadNewSetList(isPrimary: Boolean, catId: String?, refId: String?, catType: String?) {
        Service<CollectService>(CollectService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { _, service ->
                service.getNewSetList(refId, catId, catType)
            }.setOnPrepare {
                // setOnPrepare hands over the full Response, so observers receive its code and
                // message as well as the list.
                if (isPrimary) {
                    newSetListPrimary.postValue(it)
                } else {
                    newSetListSecondary.postValue(it)
                }
            }
            .request()
    }

    /**
     * When category is omitted it defaults to "10", and it is sent after catType in the getSetList
     * call.
     */
    fun loadSetList(isPrimary: Boolean, catId: String?, refId: String?, catType: String?, category: String? = "10") {
        Service<CollectService>(CollectService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { _, service ->
                service.getSetList(catId, refId, catType, category)
            }.setOnPrepare {
                if (isPrimary) {
                    setListPrimary.postValue(it)
                } else {
                    setListSecondary.postValue(it)
                }
            }
            .request()
    }
}
