/*
 * Uploads local files, content URIs, images and videos to a CDN through a two-step presigned flow.
 * Each method first asks FileService.requestPreSignedReq for an upload slot, passing a type code,
 * the extension, the business type and code, and for images the width and height. It then sends
 * the bytes to preUrl with uploadToPresignedUrl. A null or unsuccessful response throws; otherwise
 * a FileUploadBean pairs the caller's source path or URI string with the returned visitUrl.
 * uploadImageToCdn reuses compressCoinImage from BaseViewModel before requesting its slot.
 */
package com.meldelor.coin.lib.base.viewmodel

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import com.blankj.utilcode.util.FileUtils
import com.meldelor.coin.lib.base.bean.FileUploadBean
import com.meldelor.coin.lib.base.service.FileService
import com.meldelor.coin.lib.util.ContextHolder
import com.meldelor.coin.lib.util.file.FileUtil
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.File
import kotlin.io.use

open class FileUpdateViewModel : BaseViewModel() {

	suspend fun uploadFileToCdn(
		context: Context,
		fileService: FileService,
		path: String,
		bizType: String,
		bizCode: String,
	) : FileUploadBean {
		val file = File(path)
		val mimeType = FileUtil.getMimeType(file)
		val extension = FileUtils.getFileExtension(path)
		val fileReq = fileService.requestPreSignedReq(
			"4",
			extension,
			bizType,
			bizCode,
			null,
			null
		)
		// asRequestBody reads the file from disk when the request is written, rather than loading
		// it into memory first.
		val requestBody: RequestBody = file.asRequestBody(mimeType.toMediaTypeOrNull())

		val response: Response<ResponseBody>? =
			fileService.uploadToPresignedUrl(fileReq?.preUrl, requestBody)

		// A null response and any status outside 200–299 are both treated as failure.
		if (response == null || !response.isSuccessful) {
			throw Exception("File upload failed")
		}

		return FileUploadBean(path, fileReq?.visitUrl)
	}

	suspend fun uploadFileUriToCdn(
		context: Context,
		fileService: FileService,
		uri: Uri,
		bizType: String,
		bizCode: String,
	): FileUploadBean {
		var fileName: String? = null

		val cursor = context.contentResolver.query(uri, null, null, null, null)

		cursor?.use {
			if (it.moveToFirst()) {
				val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
				if (nameIndex != -1) {
					// Only the text after the last dot of the display name is kept, so "scan.pdf"
					// becomes "pdf". That value is what gets sent in the extension position.
					fileName = it.getString(nameIndex)
						?.substringAfterLast('.', "")
				}
			}
		}



		val fileReq = fileService.requestPreSignedReq(
			"4",
			fileName,
			bizType,
			bizCode,
			null,
			null
		)
		val inputStream = context.contentResolver.openInputStream(uri)?: throw Exception("无法从URI打开输入流")

		// use closes the stream after the whole content is read into a byte array, so memory use
		// grows with the file size.
		val bytes = inputStream.use { it.readBytes() }

		// No MIME type is derived from the URI, so the body is always sent as
		// application/octet-stream.
		val requestBody = bytes.toRequestBody("application/octet-stream".toMediaTypeOrNull())

		val response: Response<ResponseBody>? =
			fileService.uploadToPresignedUrl(fileReq?.preUrl, requestBody)

		if (response == null || !response.isSuccessful) {
			throw Exception("File upload failed")
		}

		return FileUploadBean(uri.toString(), fileReq?.visitUrl)
	}

	suspend fun uploadImageToCdn(
		service: FileService,
		path: String,
		bizType: String,
		bizCode: String?,
		ignoreSize: Int = 500
	) : FileUploadBean {
		val file = compressCoinImage(ContextHolder.get(), path, ignoreSize)
		val imageSize = FileUtil.getImageSize(file.absolutePath)
		val extension = FileUtils.getFileExtension(file)
		// Width and height are taken from the compressed file, not the source. Each is null when
		// getImageSize returns null or has no value at that index.
		val width = imageSize?.getOrNull(0)
		val height = imageSize?.getOrNull(1)
		val fileReq = service.requestPreSignedReq(
			"1",
			extension,
			bizType,
			bizCode,
			width,
			height
		)
		val mimeType = FileUtil.getMimeType(file)
		val requestBody: RequestBody = file.asRequestBody(mimeType.toMediaTypeOrNull())
		val response = service.uploadToPresignedUrl(fileReq?.preUrl, requestBody)

		if (response == null || !response.isSuccessful) {
			throw Exception()
		}

		// The result keeps the original path, even though the compressed file is what was
		// uploaded.
		return FileUploadBean(path, fileReq?.visitUrl)
	}

	suspend fun uploadVideoToCdn(
		service: FileService,
		path: String,
		bizType: String,
		bizCode: String,
	) : FileUploadBean {
		// Unlike uploadFileToCdn, the slot is requested before the File and its MIME type are
		// built.
		val extension = FileUtils.getFileExtension(path)
		val fileReq = service.requestPreSignedReq(
			"2",
			extension,
			bizType,
			bizCode,
			null,
			null
		)
		val file = File(path)
		val mimeType = FileUtil.getMimeType(file)
		val requestBody: RequestBody = file.asRequestBody(mimeType.toMediaTypeOrNull())
		val response = service.uploadToPresignedUrl(fileReq?.preUrl, requestBody)

		if (response == null || !response.isSuccessful) {
			throw Exception()
		}

		return FileUploadBean(path, fileReq?.visitUrl)
	}
}
