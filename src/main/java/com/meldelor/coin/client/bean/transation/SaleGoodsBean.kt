/*
 * Models one goods listing for sale, with price, seller, grade and translation fields for title
 * and description. It implements MultiItemEntity so a multi-type adapter can lay it out, and
 * getItemType returns 100 here. The companion constants are string codes for price-editing states.
 */
package com.meldelor.coin.client.bean.transation

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * The class is open, so subclasses may override getItemType, and the var fields such as salePrice
 * and the translation state can change after the object is built.
 */
open class SaleGoodsBean(
    val uri: String? = null,
    val uniqUri: String? = null,
    val title: String? = null,
    val titleShowTranslate: Boolean? = null,
    var translateStateFromTitle: Int? = null,//标题翻译状态
    var translatedContentFromTitle: String? = null,//标题翻译内容
    val saleState: String? = null,
    val isNew: Boolean? = null,
    val originalPrice: String? = null,
    var salePrice: String? = null,
    val postage: String? = null,
    val totalPrice: String? = null,
    val totalOriginalPrice: String? = null,
    val coverImg: String? = null,
    val category: String? = null,
    val sellerInfo: SellerInfoBean? = null,
    val description: String? = null,
    val goodsAddress: String? = null,
    val bindVerify: Boolean? = null,
    val isFreeServiceAmount: String? = null,
    var isRecommendGoods: Boolean? = null,
    val grade: String? = null,
    val downState: String? = null,
    val underText: String? = null,
    val viewDesc: String? = null,//个人寄卖列表view number
    val descShowTranslate: Boolean? = null,//是否显示描述翻译按钮
    var translateState: Int? = null,//描述翻译状态
    var translatedContent: String? = null,//描述翻译内容
    var contentLanguage: String? = null,//描述内容原文语种
) : MultiItemEntity {
    /**
     * Every instance gets view type 100 unless a subclass overrides this.
     */
    override fun getItemType(): Int {
        return 100
    }

    companion object {
        const val STATE_NOTHING = "0"//无
        const val STATE_EDITABLE = "1"//可改价
        const val STATE_NOT_EDITABLE = "2"//不可改价
    }
}
