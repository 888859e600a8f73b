/*
 * Fetches a tracking detail, passing ident as uri and detailId as traceId, and returns the
 * recognition result bean.
 */
package com.meldelor.coin.client.viewmodel

import com.meldelor.coin.client.bean.CoinRecognizeResultBean
import com.meldelor.coin.client.service.CoinService

internal class TrackingDetailRequest(
	private val ident: String,
	private val detailId: String
) {
	suspend operator fun invoke(service: CoinService): CoinRecognizeResultBean =
		service.getTrackingDetail(uri = ident, traceId = detailId)
}
