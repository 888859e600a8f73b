/*
 * Sends a post-detail share request; unlike the banner variant, a null map gives a null body.
 */
package com.meldelor.coin.client.dialog.share

import com.meldelor.coin.client.bean.share.ShareInfoBean
import com.meldelor.coin.client.service.CoinService

internal suspend fun requestShareDataFromPostDetail(
    service: CoinService,
    map: HashMap<String, Any>?
): ShareInfoBean? = service.getShareInfo(toShareBody(map))
