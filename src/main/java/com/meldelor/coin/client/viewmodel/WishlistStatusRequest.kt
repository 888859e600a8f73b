/*
 * Asks getWishStatus for the wish status of one coin id and returns the WishStatusBean.
 */
package com.meldelor.coin.client.viewmodel

import com.meldelor.coin.client.bean.catalog.WishStatusBean
import com.meldelor.coin.client.service.CoinService

internal class WishlistStatusRequest(private val coinId: String) {
	suspend operator fun invoke(service: CoinService): WishStatusBean = service.getWishStatus(coinId)
}
