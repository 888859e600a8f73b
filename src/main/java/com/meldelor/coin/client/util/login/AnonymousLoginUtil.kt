/*
 * Manages the session against GoogleLoginService through the HttpX Service builder. Each public
 * method builds a Service on a new MainScope, with HttpX.defaultRetrofit, a request lambda, a skip
 * predicate and a result handler, then starts it with request(). Anonymous sign-in and token
 * refresh store the returned token in UserInfoStore. The user-info calls copy returned fields into
 * the stored profile.
 */
package com.meldelor.coin.client.util.login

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

    fun updateUserInfo() {
        // Without a valid token the update is never sent, and nothing is reported to the caller.
        if (!LoginUtil.isTokenValid()) {
            return
        }

        Service(
            GoogleLoginService::class.java,
            MainScope()
        ).setInitRetrofit { retrofit ->
            updateUserInfoRetrofit(retrofit)
        }.request { _, service ->
            service.getUpdateUserInfo()
        }.setSkipWhen {
            updateUserInfoNeverRetry(it)
        }.setOnSuccess {
            onUpdateUserInfoResult(it)
        }.request()
    }

    fun anonymousLogin(completeCallback: () -> Unit) {
        // The callback runs right away with a valid token or an existing login. Only otherwise is
        // the advertising id sent as gaId.
        if (LoginUtil.isTokenValid()) {
            completeCallback.invoke()
            return
        }

        if (LoginUtil.isLoggedIn()) {
            completeCallback.invoke()
            return
        }

        Service(
            GoogleLoginService::class.java,
            MainScope()
        ).setInitRetrofit { retrofit ->
            anonymousLoginRetrofit(retrofit)
        }.request { _, service ->
            service.signInAnonymously(hashMapOf("gaId" to GoogleUtilV2.getAdvertisingId()))
        }.setSkipWhen {
            anonymousLoginNeverRetry(it)
        }.retry(3000L) {
            isAnonymousLoginFailed(it)
        }.setOnPrepare {
            // Registered through setOnPrepare rather than setOnSuccess. onAnonymousLoginResult
            // checks isSuccess itself, so completeCallback is invoked only on success and is never
            // invoked from here on failure.
            onAnonymousLoginResult(completeCallback, it)
        }.request()
    }

    fun getUserInfo() {
        Service(
            GoogleLoginService::class.java,
            MainScope()
        ).setInitRetrofit { retrofit ->
            getUserInfoRetrofit(retrofit)
        }.request { _, service ->
            service.getUserInfo()
        }.setSkipWhen {
            getUserInfoNeverRetry(it)
        }.retry(3000L) {
            isGetUserInfoFailed(it)
        }.setOnSuccess {
            onUserInfoResult(it)
        }.request()
    }

    fun refreshToken() {
        Service(
            GoogleLoginService::class.java,
            MainScope()
        ).setInitRetrofit { retrofit ->
            refreshTokenRetrofit(retrofit)
        }.request { _, service ->
            service.refreshToken()
        }.setSkipWhen {
            refreshTokenNeverRetry(it)
        }.setOnPrepare {
            onRefreshTokenResult(it)
        }.request()
    }

    fun updateLocalUserInfo(updateUserInfo: UpdateUserInfo?) {
        // A null update leaves the store untouched. Otherwise the store is read again for every
        // field, and saveUserInfo gets whatever getUserInfo returns at that point, including null.
        if (updateUserInfo == null) return
        UserInfoStore.getUserInfo()?.headimgurl = updateUserInfo.headimgurl
        UserInfoStore.getUserInfo()?.nickname = updateUserInfo.nickname
        UserInfoStore.getUserInfo()?.isTeacher = updateUserInfo.isTeacher
        UserInfoStore.saveUserInfo(UserInfoStore.getUserInfo())
    }

    private fun onRefreshTokenResult(it: Response<*>) {
        if (it.isSuccess) {
            // anonymous == 1 stores the token as the anonymous token. Any other value goes to
            // updateToken, including null data: null?.anonymous is null, not 1, so
            // updateToken(null) is called.
            if ((it.data as AnonymousUserInfoBean?)?.anonymous == 1) {
                UserInfoStore.setAnonymousToken((it.data as AnonymousUserInfoBean?)?.token)
            } else {
                UserInfoStore.updateToken((it.data as AnonymousUserInfoBean?)?.token)
            }
        }
    }

    private fun refreshTokenRetrofit(retrofit: Retrofit): Retrofit {
        // The Retrofit passed in is ignored; all four init callbacks here return
        // HttpX.defaultRetrofit.
        return HttpX.defaultRetrofit
    }

    private fun refreshTokenNeverRetry(response: Response<*>): Boolean {
        // All four skip predicates here return false for every response.
        return false
    }

    private fun getUserInfoRetrofit(retrofit: Retrofit): Retrofit {
        return HttpX.defaultRetrofit
    }

    private fun isGetUserInfoFailed(it: Response<*>): Boolean {
        return !it.isSuccess
    }

    private fun getUserInfoNeverRetry(response: Response<*>): Boolean {
        return false
    }

    private fun updateUserInfoRetrofit(retrofit: Retrofit): Retrofit {
        return HttpX.defaultRetrofit
    }

    private fun isAnonymousLoginFailed(it: Response<*>): Boolean {
        return !it.isSuccess
    }

    private fun anonymousLoginRetrofit(retrofit: Retrofit): Retrofit {
        return HttpX.defaultRetrofit
    }

    private fun anonymousLoginNeverRetry(response: Response<*>): Boolean {
        return false
    }

    private fun updateUserInfoNeverRetry(it: Response<*>): Boolean {
        return false
    }

    private fun onUpdateUserInfoResult(response: Response<*>) {
        // Null data reaches updateLocalUserInfo and returns early; data of another type makes the
        // cast throw ClassCastException.
        updateLocalUserInfo(response.data as UpdateUserInfo?)
    }

    private fun onAnonymousLoginResult(completeCallback: () -> Unit, it: Response<*>) {
        if (it.isSuccess) {
            UserInfoStore.setAnonymousToken((it.data as AnonymousUserInfoBean?)?.token)
            completeCallback.invoke()
        }
    }

    private fun onUserInfoResult(it: Response<*>) {
        // No isSuccess check here, since it runs from setOnSuccess. A null data field stores null
        // for both uaidUri and avatarFrame.
        UserInfoStore.setAnonymousUaidUri((it.data as UserInfoBean?)?.uaidUri)
        UserInfoStore.setAvatarFrame((it.data as UserInfoBean?)?.avatarFrame)
    }
}
