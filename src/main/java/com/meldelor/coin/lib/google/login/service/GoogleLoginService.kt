/*
 * Declares the Retrofit endpoints for Google and anonymous sign-in, reading user info, cancelling
 * an account deletion and refreshing the token. Each one is a suspend call whose parsed body may
 * be null.
 */
package com.meldelor.coin.lib.google.login.service

import com.meldelor.coin.lib.google.login.bean.UpdateUserInfo
import com.meldelor.coin.lib.util.store.user.bean.AnonymousUserInfoBean
import com.meldelor.coin.lib.util.store.user.bean.UserInfoBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface GoogleLoginService {


    /**
     * 用户登录
     */
    @POST("app/v1/user-sign-in-google")
    suspend fun signInWithGoogle(@Query("idToken") idToken: String?): UserInfoBean?


    /**
     * 游客登录
     */
    @POST("app/v1/anonymous")
    suspend fun signInAnonymously(@Body params: Map<String, @JvmSuppressWildcards Any?>): AnonymousUserInfoBean?


    /**
     * 获取用户信息
     */
    @GET("app/v1/get-user-info")
    suspend fun getUserInfo(): UserInfoBean?


    /**
     * 更新用户信息
     */
    @GET("/app/v1/user/userinfo")
    suspend fun getUpdateUserInfo(): UpdateUserInfo?

    /**
     * 取消删除
     */
    @GET("app/v1/cancel-del-account")
    suspend fun cancelDeleteAccount():Any?

    /**
     * 刷新token
     */
    @GET("app/v1/refresh-token")
    suspend fun refreshToken():AnonymousUserInfoBean?


}
