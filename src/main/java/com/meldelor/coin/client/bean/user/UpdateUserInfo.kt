/*
 * Mutable holder for user profile fields: avatar, goods link, nickname, teacher flag, goods
 * presence and top notice state. Every field stays null until it is assigned.
 */
package com.meldelor.coin.client.bean.user

class UpdateUserInfo {

    /**
     * uri 头像
     */
    var headimgurl: String? = null

    var goodsUri: String? = null

    var nickname: String? = null

    /**
     * true：后台有数据  false：后台无商品的数据
     */
    var hasTrdGoods: Boolean? = null

    /**
     * 是否是老师
     */
    var isTeacher: Boolean? = null

    /**
     * 是否展示头部公告栏
     */
    var topNoticeShow: Boolean? = null

    /**
     * 公告栏内容
     */
    var topNoticeText: String? = null

}
