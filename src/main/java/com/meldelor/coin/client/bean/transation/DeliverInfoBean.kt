/*
 * Carries a shipment's carrier name and tracking number, both nullable and mutable.
 */
package com.meldelor.coin.client.bean.transation

data class DeliverInfoBean(
    var logisticsCompany: String? = null,  //物流公司
    var logisticsTrackingNumber: String? = null   //物流单号
)
