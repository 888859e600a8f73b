package com.meldelor.coin.client.viewmodel

import com.meldelor.coin.client.bean.recognize.VerifyCoinSidesBean
import com.meldelor.coin.client.service.CoinService
import java.util.ArrayList
import kotlinx.coroutines.withTimeout

internal class VerifyCoinSidesRequest(
	private val userImgList: ArrayList<String>?,
	private val referenceImgList: List<String>?,
	private val type: String,
	private val uri: String?
) {
	suspend operator fun invoke(service: CoinService): VerifyCoinSidesBean =
		withTimeout(750L) {
		VerifyCoinSidesPayload(userImgList, referenceImgList, type, uri).send(service = service)
	}
}
