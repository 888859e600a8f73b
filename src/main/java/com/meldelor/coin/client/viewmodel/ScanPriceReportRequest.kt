/*
 * Passes first and second positionally to reportPrice and returns the ServerMessage it yields.
 */
package com.meldelor.coin.client.viewmodel

import com.meldelor.coin.client.service.CoinService
import com.meldelor.coin.lib.httpx.jianhao.ServerMessage

internal class ScanPriceReportRequest(
	private val first: String,
	private val second: String
) {
	suspend operator fun invoke(service: CoinService): ServerMessage =
		service.reportPrice(first, second)
}
