/*
 * The user profile that UserInfoStore stores as a parcelable under one key. The parcelize plugin
 * generates its parcel code, and every field is mutable and nullable.
 */
package com.meldelor.coin.lib.util.store.user.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserInfoBean (
    var id: String? = null,
    var uri: String? = null,
    var uaidUri : String? = null,
    var headimgurl: String? = null,
    var nickname: String? = null,
    var email: String? = null,
    var subuserid: String? = null,
    var is_delete: String? = null,
    var avatarFrame: String? = null,
    var isTeacher: Boolean? = null,
    var isMergeData: String? = null,
    var token : String? = null,
) : Parcelable
