/*
 * Holds one coin entry, with fixed fields for links, price, grade and image data and changeable
 * ones for display and collect state; the isSelect override fulfils BatchSelectModel so entries
 * can be toggled in a batch selection.
 */
package com.meldelor.coin.client.bean.coin

/**
 * showExpireFlag has no default, so every constructor call must pass it; equals and hashCode
 * include isSelect, so toggling selection changes equality.
 */
data class CoinItemBean(
    var type: String? = null,
    val collectionType: String? = null,
    val orderUri: String? = null,
    val collectUri: String? = null,
    val createTime: String? = null,
    val aiPriceInfo: AiPriceInfoBean? = null,
    val imageUrl: String? = null,
    var imageType: Int? = null,
    val gradeInfo: String? = null,
    val setUri: String? = null,
    var titleString: String? = null,
    val isCoin: Int? = null,
    val isVr: String? = null,
    var shareRequestData: HashMap<String, String>? = null,
    var showExpireFlag: Boolean,
    var collectGoodsState: Int? = null,
    var isCollect: Boolean = false,
    var tagList: List<String>? = null,
    override var isSelect: Boolean = false,
) : BatchSelectModel
