/*
 * Carries a nullable SubscriptionListBean list plus nullable title, subTitle and replaceText
 * strings.
 */
package com.meldelor.coin.client.bean.subscribe

data class SubscriptionDataBean(
    var list: List<SubscriptionListBean>? = null,
    var title: String? = null,
    var subTitle: String? = null,
    var replaceText: String? = null
)
