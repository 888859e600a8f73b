package com.meldelor.coin.client.bean.subscribe

/**
 * 订阅列表数据bean
 */

data class SubscriptionListBean(
    // 订阅的图片
    var imageUrl: String? = null,
    // 订阅的时间
    var timeString: String? = null,

    // 订阅的标题
    var titleString: String? = null,

    )
