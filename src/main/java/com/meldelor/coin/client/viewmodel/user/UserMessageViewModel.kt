/*
 * Loads pages of interaction notifications and marks single messages through CommunityService,
 * each request bound to viewModelScope over HttpX.syncRetrofit. The list response goes to
 * notifyListResult and the marked item to markedMessageItem, both by postValue.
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

class UserMessageViewModel : BaseViewModel() {

    val notifyListResult = MutableLiveData<Response<UserMessageInteractiveBean>>()
    val markedMessageItem = MutableLiveData<UserMessageInteractiveItemBean>()

    /**
     * 请求 互动通知 列表数据
     * @param pageNum 页码
     * @param messageType 消息类型
     **/
    fun getMessageNotifityList(pageNum: Int?, messageType: String?) {
        Service(CommunityService::class.java, viewModelScope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request {
                it.getMessageList(pageNum, messageType)
            }
            .setOnPrepare {
                // Posts the whole Response, so the observer decides how to handle its content.
                notifyListResult.postValue(it)
            }
            .request()
    }

    /** 标记 消息 */
    fun getMessageMark(bean: UserMessageInteractiveItemBean?) {
        Service(CommunityService::class.java, viewModelScope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request {
                // A null bean sends a null messageId; nothing here stops that.
                it.markMessage(bean?.messageId)
            }
            .setOnPrepare {
                // Posts the bean that was passed in, not anything from the response, so observers
                // get the item they asked to mark, null included.
                markedMessageItem.postValue(bean)
            }
            .request()
    }


}
