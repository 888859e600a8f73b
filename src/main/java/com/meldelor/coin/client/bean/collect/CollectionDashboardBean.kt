package com.meldelor.coin.client.bean.collect

/**
 * 首页Collection模块小绿的信息参数
 */
data class CollectionDashboardBean(
    val setsCount: String? = null, //Collections
    val collectCount: String? = null, //Mints Collected
    val totalValue: String? = null, //Declared Value
    var bannerTextReplaceText: String? = null, // 需要变色的文案
    var bannerText: String? = null, // 小卡下面的item
    var showTrends: Boolean? = null, // false:点击查看更多收益没条目 true:点击查看收益有条目
    val isSubscribed: Boolean? = null, // 是否订阅状态 true:订阅 false:取消订阅
    var cost: String? = null, // 花销
    var profit: String? = null, // 收益
    var profitChange: String? = null, // 收益同比变化 上升/下降
    var currencyUnit: String? = null // 货币符号($/€)
)
