/*
 * Groups nullable display strings with feature and product lists; every field defaults to null, so
 * a missing value stays null.
 */
package com.meldelor.coin.client.bean.pay

data class TrackingSlotProductBean(
    val title: String? = null,
    val subtitle: String? = null,
    val features: List<FeatureBean>? = null,
    val products: List<ProductBean>? = null,
    val tips: String? = null,
    val buttonText: String? = null,
    val footerText: String? = null,
)
