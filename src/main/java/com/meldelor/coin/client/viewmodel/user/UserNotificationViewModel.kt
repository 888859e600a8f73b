/*
 * Fetches a message list from CommunityService through the HttpX Service builder on
 * viewModelScope, so the request lives only as long as this view model. getMessageNotifityList
 * posts the whole Response into notifyList. A top-level helper forwards one item's messageId to
 * markMessage.
 */
package com.meldelor.coin.client.viewmodel.user

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.bean.user.UserMessageInteractiveBean
import com.meldelor.coin.client.bean.user.UserMessageInteractiveItemBean
import com.meldelor.coin.client.service.CommunityService
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel

class UserNotificationViewModel : BaseViewModel() {

    /**
     * Holds the full Response rather than its data. Because postValue is used, only the latest
     * value is delivered if several posts arrive before the main thread runs.
     */
    val notifyList = MutableLiveData<Response<UserMessageInteractiveBean>>()
    private val markResult = MutableLiveData<Response<Any?>>()

    /**
     * Both arguments are passed through unchecked, so null page or lastId reaches getMessageList as
     * null.
     */
    fun getMessageNotifityList(page: Int?, lastId: String?) {
        Service(CommunityService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { it.getMessageList(page, lastId) }
            .setOnPrepare { notifyList.postValue(it) }
            .request()
    }
}

private suspend fun getMessageMark(bean: UserMessageInteractiveItemBean?, service: CommunityService) :Any?{
    // A null bean yields a null messageId, which is still passed on.
    return service.markMessage(bean?.messageId)
}
