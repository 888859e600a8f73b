/*
 * Reads and changes the signed-in state held in UserInfoStore, and tells other modules about it
 * through Messenger and routed services.
 */
package com.meldelor.coin.lib.util

import android.os.Bundle

import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.lib.util.route.WptRouterUtil
import com.meldelor.coin.lib.util.route.provider.IAppModuleProvider
import com.meldelor.coin.lib.util.route.provider.IWebViewProvider
import com.meldelor.coin.lib.util.store.UserInfoStore
import com.meldelor.coin.lib.util.store.user.bean.UserInfoBean
import com.meldelor.coin.messenger.Messenger
import com.tencent.mmkv.MMKV

object LoginUtil {

    fun getUserInfo() = UserInfoStore.getUserInfo()

    /**
     * A session of either kind: the anonymous token, or the signed-in user's token (onLoginSuccess
     * clears the anonymous one).
     */
    fun isLoggedIn(): Boolean {
        return ObjectUtils.isNotEmpty(UserInfoStore.getAnonymousToken()) || isTokenValid()
    }

    fun isTokenValid(): Boolean {
        // If the first read throws, MMKV is initialized with the application and the read is tried
        // once more; a second failure propagates.
        return try {
            ObjectUtils.isNotEmpty(UserInfoStore.getUserInfo()?.token)
        } catch (e: Throwable) {
            MMKV.initialize(ContextHolder.getApplication())
            ObjectUtils.isNotEmpty(UserInfoStore.getUserInfo()?.token)
        }
    }

    fun onLoginSuccess(userInfoBean: UserInfoBean?) {
        UserInfoStore.saveUserInfo(userInfoBean)
        // The anonymous token is cleared before the message is sent, so receivers that call
        // isLoggedIn see only the new user token. Services that are not found are skipped by the
        // safe calls.
        UserInfoStore.setAnonymousToken(null)
        UserInfoStore.saveToken(userInfoBean?.token)
        Messenger.getInstance().dispatch(10003, Bundle())
        WptRouterUtil.getService(IAppModuleProvider::class.java)?.release()
        WptRouterUtil.getService(IWebViewProvider::class.java)?.refreshWebView()
    }

    fun logout() {
        // Unlike onLoginSuccess, nothing is dispatched through Messenger here.
        UserInfoStore.clear()
        WptRouterUtil.getService(IWebViewProvider::class.java)?.closeWebView()
    }
}
