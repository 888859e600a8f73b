/*
 * Holds loading-indicator state as LiveData for screens to observe, and turns a local image path
 * into a multipart upload part. getUploadImgBody first calls compressCoinImage, which suspends
 * until Luban's callback delivers either a compressed file or, on error, the original file. It
 * then wraps that file as a form field named "file".
 */
package com.meldelor.coin.lib.base.viewmodel

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.meldelor.coin.lib.util.ContextHolder
import com.meldelor.coin.lib.util.file.FileUtil
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

open class BaseViewModel : ViewModel() {

	val loadingStatus: MutableLiveData<Boolean> = MutableLiveData()
	val loadingVisible: MutableLiveData<Boolean> = MutableLiveData()
	val loadingMessage: MutableLiveData<String?> = MutableLiveData()

	/**
	 * Sets the message before the visibility, so an observer reacting to visibility already sees
	 * the new text. Like hideLoading, it assigns LiveData.value and so must run on the main
	 * thread.
	 */
	fun showLoading(message: String? = null, visible: Boolean = true) {
		loadingMessage.value = message
		loadingVisible.value = visible
	}

	fun hideLoading() {
		loadingStatus.value = false
	}

	/**
	 * Compresses the image with Luban, skipping GIFs; falls back to the original file on error.
	 */
	protected suspend fun compressCoinImage(context: Context, path: String, ignoreSize: Int): File {
		// suspendCoroutine adapts Luban's callback API, and the coroutine stays suspended until
		// onSuccess or onError resumes it. A continuation may be resumed only once, and ignoreSize
		// goes straight to Luban's ignoreBy threshold.
		return suspendCoroutine { continuation: Continuation<File> ->
			Luban.with(context)
				.load(path)
				.ignoreBy(ignoreSize)
				.setTargetDir(FileUtil.getExternalFilesSubDir(context, "coin_compress"))
				.filter { path ->
					if (TextUtils.isEmpty(path)) {
						// Empty paths are filtered out. Any other path is compressed unless its
						// lowercase form ends in ".gif", so "A.GIF" becomes "a.gif" and is
						// skipped.
						false
					} else !path.lowercase(Locale.getDefault()).endsWith(".gif")
				}
				.setCompressListener(object : OnCompressListener {
					override fun onStart() {

					}

					override fun onSuccess(index: Int, compressFile: File?) {
						if (compressFile != null) {
							continuation.resume(compressFile)
						}
					}

					override fun onError(index: Int, e: Throwable?) {
						// Any compression failure resumes with the original path as a File, so the
						// caller still gets a file to upload.
						continuation.resume(File(path))
					}
				}).launch()
		}
	}

	suspend fun getUploadImgBody(path: String): MultipartBody.Part {
		// Uses the application context from ContextHolder and a threshold of 500. The part's
		// filename is the compressed file's name, which can differ from the source path.
		return compressCoinImage(ContextHolder.get(), path, 500).let { compressedFile: File ->
			val requestFile: RequestBody =
				compressedFile.asRequestBody("image/*".toMediaTypeOrNull())


			MultipartBody.Part.createFormData("file", compressedFile.name, requestFile)
		}


	}
}
