package com.meldelor.coin.client.viewmodel

import com.meldelor.coin.client.service.CoinService
import com.meldelor.coin.lib.base.bean.FileUploadBean

internal class ImageUploadTask(
	private val model: CoinRecognitionResultViewModel,
	private val service: CoinService,
	private val uri: String
) {
	// Uploads the original image; the size argument keeps its default.
	suspend operator fun invoke(): FileUploadBean =
		model.uploadImageToCdn(
			service,
			uri,
			"identify",
			"original"
		)
}
