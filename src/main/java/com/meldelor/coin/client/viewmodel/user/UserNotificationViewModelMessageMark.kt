package com.meldelor.coin.client.viewmodel.user

import com.meldelor.coin.client.bean.user.UserMessageInteractiveItemBean
import com.meldelor.coin.client.service.CommunityService

/**
 * A null bean still makes the call, sending a null messageId to markMessage.
 */
private suspend fun getMessageMark(bean: UserMessageInteractiveItemBean?, service: CommunityService) :Any?{
    return service.markMessage(bean?.messageId)
}
