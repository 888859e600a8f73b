/*
 * Models a collect-success result as a ServerMessage subclass, carrying nullable image types and
 * URLs, set name and URIs, a scene, a subscribe-popup flag and a report, all defaulting to null.
 */
package com.meldelor.coin.client.bean.collect

import com.meldelor.coin.lib.google.firebase.bean.GoogleReportBean
import com.meldelor.coin.lib.httpx.jianhao.ServerMessage

data class CollectSuccessBean(
    var coinImageType: Int? = null,
    var setImageType: Int? = null,
    var coinImageUrl: String? = null,
    var setImageUrl: String? = null,
    var setName: String? = null,
    var setUri: String? = null,
    var collectUri: String? = null,
    var customCreateVr: String? = null,
    var scene: String? = null,
    var showSubscribePopup: Boolean? = null,
    var report: GoogleReportBean? = null,
) : ServerMessage()
