/*
 * Packs the four fields into a string-keyed map, null values included, and passes it to
 * verifyCoinSides; the result type is whatever that call returns.
 */
package com.meldelor.coin.client.viewmodel

import com.meldelor.coin.client.service.CoinService
import java.util.ArrayList

internal class VerifyCoinSidesPayload(
	private val userImgList: ArrayList<String>?,
	private val referenceImgList: List<String>?,
	private val type: String,
	private val uri: String?
) {
	suspend fun send(service: CoinService) =
		service.verifyCoinSides(
			hashMapOf(
				"userImgList" to userImgList,
				"referenceImgList" to referenceImgList,
				"type" to type,
				"uri" to uri
			)
		)
}
