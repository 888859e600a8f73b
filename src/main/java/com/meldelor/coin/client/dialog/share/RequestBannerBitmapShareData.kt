/*
 * Sends a banner share request; a null map becomes an empty map, so the body is never null.
 */
package com.meldelor.coin.client.dialog.share

import com.meldelor.coin.client.bean.share.ShareInfoBean
import com.meldelor.coin.client.service.CoinService

internal suspend fun requestBannerBitmapShareData(
    service: CoinService,
    map: HashMap<String, Any>?
): ShareInfoBean? = service.getShareInfo(toShareBody(map ?: HashMap()))
