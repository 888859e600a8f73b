/*
 * Delivery proof images plus courier company and tracking number; only the image list can be
 * reassigned after construction.
 */
package com.meldelor.coin.client.bean.transation.blindbox

data class DeliveryInfoBean(
    var deliveryCertificateImgs: MutableList<String>? = null,
    val logisticsCompany: String? = null, // 快递公司
    val logisticsTrackingNumber: String? = null, // 快递单号
)
