/*
 * Holds a notification's title, body and scene as mutable nullable fields on a ServerMessage
 * subtype.
 */
package com.meldelor.coin.client.bean.notification

import com.meldelor.coin.lib.httpx.jianhao.ServerMessage

/**
 * Every field defaults to null, so an instance can be built with no arguments.
 */
data class CommonNotificationBean(
    var body: String? = null,
    var scene: String? = null,
    var title: String? = null
) : ServerMessage()
