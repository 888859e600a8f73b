/*
 * Describes one interactive message entry, with sender, content, time and read fields, optional
 * link and goods-order fields, and nested seller and jump-parameter objects.
 */
package com.meldelor.coin.client.bean.user

/**
 * Every property is a nullable var defaulting to null, so equals and hashCode change if a field is
 * mutated after the item enters a hash-based collection.
 */
data class UserMessageInteractiveItemBean(
    var messageId: String? = null,
    var subType: Int? = null,
    var headImgUrl: String? = null,
    var nickname: String? = null,
    var imgUrl: String? = null,
    var content: String? = null,
    var createTime: Long? = null,
    var formatTime: String? = null,
    var threadUri: String? = null,
    var commentId: String? = null,
    var replyId: String? = null,
    var isRead: Int? = null,

    var title: String? = null,//标题
    var uri: String? = null,
    var linkUrl: String? = null,//跳转链接
    var linkDesc: String? = null,//链接文案
    var businessType: Int? = null,//业务类型
    var goodsCoverImg: String? = null,//商品封面图
    var goodsTitle: String? = null,//商品名称
    var orderUri: String? = null,//订单uri

    var type: Int? = null,

    var sellerInfo: MsgSellInfo? = null,
    var jumpParams: CoinDetailJumpParams? = null
)
