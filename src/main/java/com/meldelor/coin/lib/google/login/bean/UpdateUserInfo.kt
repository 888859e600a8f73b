/*
 * A mutable holder of optional user profile and display fields, where every property is nullable
 * and starts null.
 */
package com.meldelor.coin.lib.google.login.bean

class UpdateUserInfo {
    var goodsUri: String? = null
    var emptyAddressOrderUri: String? = null
    // 是否为教师身份
    var isTeacher: Boolean? = null
    // 是否有绑定商品显示
    var hasTrdGoods: Boolean? = null

    var topNoticeText: String? = null
    var topNoticeShow: Boolean? = null

    var nickname: String? = null
    var headimgurl: String? = null
}
