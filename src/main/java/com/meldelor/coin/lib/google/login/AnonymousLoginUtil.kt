/*
 * Runs user-account requests through the HttpX Service builder: each builds a GoogleLoginService
 * call on a new MainScope, swaps in HttpX.syncRetrofit, never skips the request, and stores
 * results in UserInfoStore. anonymousLogin answers at once through its callback when a token is
 * valid or the user is logged in; otherwise it signs in with the advertising id and saves the
 * anonymous token. refreshToken stores the returned token as anonymous or regular depending on the
 * anonymous field, and updateUserInfo merges avatar, nickname and teacher flag into the cached
 * user.
 */
package com.meldelor.coin.lib.google.login

import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.lib.google.firebase.util.GoogleUtilV2
import com.meldelor.coin.lib.google.login.bean.UpdateUserInfo
import com.meldelor.coin.lib.google.login.service.GoogleLoginService
import com.meldelor.coin.lib.util.LoginUtil
import com.meldelor.coin.lib.util.store.UserInfoStore
import com.meldelor.coin.lib.util.store.user.bean.AnonymousUserInfoBean
import com.meldelor.coin.lib.util.store.user.bean.UserInfoBean

import kotlinx.coroutines.MainScope

import retrofit2.Retrofit

object AnonymousLoginUtil {

    @JvmStatic
    fun getUserInfo() {
        // Only this request and anonymous login call retry(3000L), each with a predicate that is
        // true when the response is not a success; refreshToken and updateUserInfo have no retry.
        Service<GoogleLoginService>(
            GoogleLoginService::class.java,
            MainScope()
        )
            .setInitRetrofit { retrofitForUserInfo(it) }
            .request { _, service -> service.getUserInfo() }
            .setSkipWhen { userInfoFilter(it) }
            .retry(3000L) { isUserInfoFailed(it) }
            .setOnSuccess { onUserInfoSuccess(it) }
            .request()
    }


    private fun onUserInfoSuccess(response: Response<*>) {
        // Null data still reaches the store, as a null uaidUri and avatarFrame.
        val user = response.data as UserInfoBean?
        UserInfoStore.setAnonymousUaidUri(user?.uaidUri)
        UserInfoStore.setAvatarFrame(user?.avatarFrame)
    }

    private fun retrofitForUserInfo(originalRetrofit: Retrofit): Retrofit {
        // The Retrofit offered by the builder is ignored; each request in this object uses
        // HttpX.syncRetrofit.
        return HttpX.syncRetrofit
    }

    // 是否跳过 UserInfo 网络请求
    private fun userInfoFilter(response: Response<*>): Boolean {
        // Always false, so the builder never skips this request.
        return false
    }

    // 是否需要请求重试
    private fun isUserInfoFailed(response: Response<*>): Boolean {
        return !response.isSuccess
    }

    private fun retrofitForRefreshToken(originalRetrofit: Retrofit): Retrofit {
        return HttpX.syncRetrofit
    }

    private fun refreshTokenFilter(response: Response<*>): Boolean {
        return false
    }

    private fun onRefreshTokenSuccess(response: Response<*>) {
        // Runs from setOnPrepare, so it checks isSuccess itself; an anonymous value of 1 saves the
        // token as anonymous, and any other value, including null data, goes to updateToken.
        if (response.isSuccess) {
            val anonymousUserInfoBean = response.data as AnonymousUserInfoBean?
            anonymousUserInfoBean.let {
                if (anonymousUserInfoBean?.anonymous == 1) {
                    UserInfoStore.setAnonymousToken(anonymousUserInfoBean?.token)
                } else {
                    UserInfoStore.updateToken(anonymousUserInfoBean?.token)
                }
                ObjectUtils.isNotEmpty(anonymousUserInfoBean?.uri)
            }
        }
    }

    /**
     * 刷新 token
     */
    fun refreshToken() {
        Service<GoogleLoginService>(
            GoogleLoginService::class.java,
            MainScope()
        )
            .setInitRetrofit { retrofitForRefreshToken(it) }
            .request { _, service -> service.refreshToken() }
            .setSkipWhen { refreshTokenFilter(it) }
            .setOnPrepare { onRefreshTokenSuccess(it) }
            .request()
    }

    /**
     * 更新缓存数据
     */
    fun updateStoredUserInfo(userInfo: UpdateUserInfo?) {
        // A null argument returns without change; otherwise fields of the stored user object are
        // set in place and the object is saved back.
        userInfo ?: return
        UserInfoStore.getUserInfo()?.headimgurl = userInfo.headimgurl
        UserInfoStore.getUserInfo()?.nickname = userInfo.nickname
        UserInfoStore.getUserInfo()?.isTeacher = userInfo.isTeacher
        UserInfoStore.saveUserInfo(UserInfoStore.getUserInfo())
    }

    /**
     * 更新头像和昵称
     */
    fun updateUserInfo() {
        // Without a valid token no request is made.
        if (!LoginUtil.isTokenValid()) {
            return
        }
        Service<GoogleLoginService>(
            GoogleLoginService::class.java,
            MainScope()
        )
            .setInitRetrofit { retrofitForUpdateUserInfo(it) }
            .request { _, service -> service.getUpdateUserInfo() }
            .setSkipWhen { updateUserInfoFilter(it) }
            .setOnSuccess { onUpdateUserInfoSuccess(it) }
            .request()
    }

    private fun retrofitForUpdateUserInfo(originalRetrofit: Retrofit): Retrofit {
        return HttpX.syncRetrofit
    }

    private fun updateUserInfoFilter(response: Response<*>): Boolean {
        return false
    }

    private fun onUpdateUserInfoSuccess(response: Response<*>) {
        val userInfo = response.data as UpdateUserInfo?
        updateStoredUserInfo(userInfo)
    }


    /**
     * 匿名登录
     */
    fun anonymousLogin(completeCallback: () -> Unit) {
        // 如果已经登录成功了则直接执行回调
        when {
            // 判断 Token 是否有效
            LoginUtil.isTokenValid() -> {
                completeCallback()
            }

            // 判断用户是否登录
            LoginUtil.isLoggedIn() -> {
                completeCallback()
            }

            else -> {
                // Only this branch goes to the network; the request body carries the advertising
                // id under the key gaId.
                Service<GoogleLoginService>(
                    GoogleLoginService::class.java,
                    MainScope()
                )
                    .setInitRetrofit { retrofitForAnonymousLogin(it) }
                    .request { _, service ->
                        service.signInAnonymously(hashMapOf("gaId" to GoogleUtilV2.getAdvertisingId()))
                    }
                    .setSkipWhen { anonymousLoginFilter(it) }
                    .retry(3000L) { isAnonymousLoginFailed(it) }
                    .setOnPrepare { onAnonymousLoginSuccess(completeCallback, it) }
                    .request()
            }
        }
    }

    private fun retrofitForAnonymousLogin(originalRetrofit: Retrofit): Retrofit {
        return HttpX.syncRetrofit
    }

    // 是否跳过匿名登录请求
    private fun anonymousLoginFilter(response: Response<*>): Boolean {
        return false
    }

    // 判断匿名登录是否失败
    private fun isAnonymousLoginFailed(response: Response<*>): Boolean {
        return !response.isSuccess
    }

    private fun onAnonymousLoginSuccess(completeCallback: () -> Unit, response: Response<*>) {

        // 存储匿名 token
        if (response.isSuccess) {
            val anonymousUserInfo = response.data as AnonymousUserInfoBean?
            val token = anonymousUserInfo?.token
            // 保存匿名 token
            UserInfoStore.setAnonymousToken(token)

            completeCallback.invoke()
        }

    }

}
