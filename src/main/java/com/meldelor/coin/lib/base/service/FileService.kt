/*
 * Retrofit interface of suspend calls for sending files to the server. Three methods post to the
 * same multipart upload endpoint and differ only in the default form value sent as the "type"
 * part. The presigned flow has two methods: requestPreSignedReq sends the file's type, suffix,
 * biz, scene and optional size as query parameters, and uploadToPresignedUrl PUTs a raw body to a
 * full URL supplied at call time through @Url.
 */
package com.meldelor.coin.lib.base.service

import com.meldelor.coin.lib.base.bean.FilePreSignedReqBean
import com.meldelor.coin.lib.base.bean.FileUploadBean
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Paths that begin with "/" resolve from the base URL's host root, while
 * "app/v1/file-pre-signed-req" resolves relative to the base URL's path.
 */
interface FileService {
    /**
     * The "type" default is a Kotlin default argument, so it applies only when a caller omits that
     * part.
     */
    @Multipart
    @POST("/app/v1/file/file-upload")
    suspend fun uploadSingleImg(
        @Part file: MultipartBody.Part,
        @Part("type") type: RequestBody = "1".toRequestBody(MultipartBody.FORM)
    ): FileUploadBean?

    @Multipart
    @POST("/app/v1/file/file-upload")
    suspend fun uploadSingleFileFromTrace(
        @Part file: MultipartBody.Part,
        @Part("type") type: RequestBody = "4".toRequestBody(MultipartBody.FORM)
    ): FileUploadBean?

    @Multipart
    @POST("/app/v1/file/file-upload")
    suspend fun uploadSingleFileFromCrashTracker(
        @Part file: MultipartBody.Part,
        @Part("type") type: RequestBody = "3".toRequestBody(MultipartBody.FORM)
    ): FileUploadBean?

    /**
     * 申请文件的预签名上传地址
     * @param type   文件类型
     * @param suffix 文件后缀
     * @param biz    业务类型
     * @param scene  场景
     *
     */
    @POST("app/v1/file-pre-signed-req")
    suspend fun requestPreSignedReq(
        @Query("type") type: String,
        @Query("suffix") suffix: String?,
        @Query("biz") biz: String?,
        @Query("scene") scene: String?,
        @Query("width") width: Int?,
        @Query("height") height: Int?
    ): FilePreSignedReqBean?

    @PUT
    suspend fun uploadToPresignedUrl(
        @Url url: String?,
        @Body file: RequestBody
    ): Response<ResponseBody>?
}
