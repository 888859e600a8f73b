/*
 * Builds a VerifyCoinSidesPayload from its four fields in constructor order and sends it. It
 * declares the payload's inferred result as VerifyCoinSidesBean.
 */
package com.meldelor.coin.client.viewmodel

import com.meldelor.coin.client.bean.recognize.VerifyCoinSidesBean
import com.meldelor.coin.client.service.CoinService
import java.util.ArrayList

internal class VerifyCoinSidesRequest(
	private val userImgList: ArrayList<String>?,
	private val referenceImgList: List<String>?,
	private val type: String,
	private val uri: String?
) {
	suspend operator fun invoke(service: CoinService): VerifyCoinSidesBean =
		VerifyCoinSidesPayload(userImgList, referenceImgList, type, uri).send(service = service)
}
