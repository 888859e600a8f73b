package com.meldelor.coin.client.viewmodel

import com.meldelor.coin.client.service.CoinService

internal class RecognizeErrorReportRequest(
	private val first: String,
	private val second: String
) {
	/**
	 * Maps first to usedId and second to targetId; the result is untyped.
	 */
	suspend operator fun invoke(service: CoinService): Any =
		service.reportRecognitionError(
			usedId = first,
			targetId = second
		)
}
