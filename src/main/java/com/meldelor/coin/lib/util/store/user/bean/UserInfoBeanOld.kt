/*
 * Holds a user's profile fields and token as nullable, mutable properties; @Parcelize generates
 * the Parcelable code, so an instance can travel in a Bundle or Intent.
 */
package com.meldelor.coin.lib.util.store.user.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserInfoBeanOld(
    var id: String? = null,
    var uri: String? = null,
    var uaidUri: String? = null,
    var headimgurl: String? = null,
    var nickname: String? = null,
    var email: String? = null,
    var subuserid: String? = null,
    var is_delete: String? = null,
    var avatarFrame: String? = null,
    var isTeacher: Boolean? = null,

    var token: String? = null,
) : Parcelable
