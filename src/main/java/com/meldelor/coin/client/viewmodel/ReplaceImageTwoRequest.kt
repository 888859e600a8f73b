/*
 * Starts one upload per uri in the given scope and waits for all of them. It then writes the
 * resulting URLs into frontImg and backImg of the caller's params map, changing that map in place.
 * Finally it sends the map to updateCollectImg and returns the result.
 */
package com.meldelor.coin.client.viewmodel

import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.bean.collect.UpdateCollectImgBean
import com.meldelor.coin.client.service.CoinService
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class ReplaceImageTwoRequest(
	private val uris: List<String>,
	private val params: MutableMap<String, String?>,
	private val frontUri: String?,
	private val backUri: String?,
	private val model: CoinRecognitionResultViewModel
) {
	suspend operator fun invoke(scope: CoroutineScope, service: CoinService): UpdateCollectImgBean {
		val deferreds = uris.map { uri ->
			scope.async { ImageUploadTask(model, service, uri).invoke() }
		}
		// Awaiting in list order keeps uploads[i] paired with uris[i].
		val uploads = deferreds.map { it.await() }

		// Two uris fill both slots in order. Otherwise the single URL goes to frontImg if frontUri
		// is non-empty, else to backImg.
		if (uris.size == 2) {
			params["frontImg"] = uploads.getOrNull(0)?.url
			params["backImg"] = uploads.getOrNull(1)?.url
		} else if (ObjectUtils.isNotEmpty(frontUri)) {
			params["frontImg"] = uploads.getOrNull(0)?.url
		} else if (ObjectUtils.isNotEmpty(backUri)) {
			params["backImg"] = uploads.getOrNull(0)?.url
		}

		return service.updateCollectImg(params)
	}
}
