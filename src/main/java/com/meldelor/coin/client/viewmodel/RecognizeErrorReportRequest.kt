package com.meldelor.coin.client.viewmodel

import com.meldelor.coin.client.service.CoinService

internal class RecognizeErrorReportRequest(
	private val first: String,
	private val second: String
) {
	/**
	 * Maps first to orderUri and second to content; the result is untyped.
	 */
	suspend operator fun invoke(service: CoinService): Any? =
		service.reportRecognitionError(
			orderUri = first,
			content = second
		)
}
