package com.meldelor.coin.client.viewmodel

import com.meldelor.coin.client.service.CoinService
import com.meldelor.coin.lib.httpx.jianhao.ServerMessage

internal class PriceTrendReportRequest(
	private val first: String,
	private val second: String,
	private val third: String
) {
	/**
	 * Maps first, second and third onto orderUri, collectUri and priceTrend in that order.
	 */
	suspend operator fun invoke(service: CoinService): ServerMessage =
		service.reportPriceTrend(
			orderUri = first,
			collectUri = second,
			priceTrend = third
		)
}
