/*
 * A plain holder for anonymous-user fields, all optional and null by default.
 */
package com.meldelor.coin.lib.util.store.user.bean

data class AnonymousUserInfoBean(
    val token: String? = null,
    val text: String? = null,
    val anonymous: Int? = null,
    val uri: String? = null
)
