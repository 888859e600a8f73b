/*
 * Keeps the user's profile, token, anonymous token and a few strings in one LocalStore namespace,
 * with in-memory caches in front of some of them. getUserInfo loads the stored profile once and
 * then serves the cached bean. getAnonymousToken loads from storage only while its cache is empty.
 * The other getters read storage on every call. updateToken goes through getUserInfo, edits the
 * cached bean, then saves that bean and the separate token key.
 */
package com.meldelor.coin.lib.util.store

import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.lib.localstore.LocalStore
import com.meldelor.coin.lib.util.store.user.bean.UserInfoBean
import com.meldelor.coin.lib.util.store.user.bean.UserInfoBeanOld

object UserInfoStore {

    private const val USER_INFO_STORE = "user_info_store"
    private const val USER_INFO = "user_info"
    private const val USER_INFO_TOKEN = "user_info_token"
    private const val USER_INFO_ANONYMOUS_TOKEN = "user_info_anonymous_token"
    private const val USER_INFO_ANONYMOUS_UAIDUR = "user_info_anonymous_uaidUri"
    private const val USER_INFO_AVATAR_FRAME = "user_info_avatar_frame"

    /**
     * Null until the first load and again after clear; saveUserInfo replaces it.
     */
    private var userInfoCache : UserInfoBean? = null
    private var anonymousToken : String? = null
    private var token : String? = null

    @JvmStatic
    @Synchronized
    fun getAnonymousToken() : String {
        // An empty string counts as missing too, so a blank stored value is read again on every
        // call.
        if(ObjectUtils.isEmpty(anonymousToken)){
            anonymousToken = LocalStore.getStore(USER_INFO_STORE).getString(USER_INFO_ANONYMOUS_TOKEN, "")
        }
        return anonymousToken ?: ""
    }

    @JvmStatic
    @Synchronized
    fun getToken(): String {
        // Reads the token from the profile bean, not from the key that saveToken writes.
        return getUserInfo()?.token ?: ""
    }

    @JvmStatic
    fun getAnonymousUaidUri(): String {
        return LocalStore.getStore(USER_INFO_STORE).getString(USER_INFO_ANONYMOUS_UAIDUR, "")
    }

    fun clear() {
        userInfoCache = null
        token = null
        // Deletes every key in this namespace on disk, including the anonymous token and avatar
        // frame.
        LocalStore.getStore(USER_INFO_STORE).clearAll()
    }
    fun getAvatarFrame() : String {
        return LocalStore.getStore(USER_INFO_STORE).getString(USER_INFO_AVATAR_FRAME, "")
    }
    fun getEmptyValue() : String {
        return ""
    }

    fun getUserInfo(): UserInfoBean? {
        if (userInfoCache == null) {
            userInfoCache = LocalStore.getStore(USER_INFO_STORE).getParcelable(USER_INFO, UserInfoBean::class.java)
        }
        // Token missing: take it from the legacy stored layout and persist it again
        if (ObjectUtils.isEmpty(userInfoCache?.token)) {
            // Reads the same key as the legacy type. If the cached token is null and the old bean
            // holds a token, the cache takes that token and is saved, so later calls skip this
            // step.
            val old = LocalStore.getStore(USER_INFO_STORE).getParcelable(USER_INFO, UserInfoBeanOld::class.java)
            userInfoCache?.token = old?.token
            saveUserInfo(userInfoCache)
        }
        return userInfoCache
    }

    /**
     * A null token is kept in memory as null but stored as an empty string.
     */
    fun setAnonymousToken(newToken : String?){
        anonymousToken = newToken
        LocalStore.getStore(USER_INFO_STORE).putString(USER_INFO_ANONYMOUS_TOKEN, newToken?:"")
    }
    fun setAvatarFrame(avatarFrame : String?){
        LocalStore.getStore(USER_INFO_STORE).putString(USER_INFO_AVATAR_FRAME, avatarFrame?:"")
    }

    fun updateToken(newToken: String?) {
        // With no stored profile, saveUserInfo gets null and writes nothing, but saveToken still
        // stores the token.
        getUserInfo()?.token = newToken
        saveUserInfo(userInfoCache)
        saveToken(newToken)
    }

    fun saveToken(newToken : String?){
        token = newToken
        LocalStore.getStore(USER_INFO_STORE).putString(USER_INFO_TOKEN, newToken?:"")
    }

    fun setAnonymousUaidUri(uaidUri: String?) {
        LocalStore.getStore(USER_INFO_STORE).putString(USER_INFO_ANONYMOUS_UAIDUR, uaidUri?:"")
    }

    fun saveUserInfo(userInfo: UserInfoBean?) {
        userInfoCache = userInfo
        // A null bean empties the cache but leaves the stored copy in place.
        userInfo?:return
        LocalStore.getStore(USER_INFO_STORE).putParcelable(USER_INFO, userInfo)
    }
}
