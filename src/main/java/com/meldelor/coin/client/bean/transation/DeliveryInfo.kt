/*
 * Groups a shipment's tracking details with a contact email and verification images; every field
 * may be null.
 */
package com.meldelor.coin.client.bean.transation

data class DeliveryInfo(
    var logisticsTrackingNumber: String? = null, //物流单号
    var deliveryCertificateImgs: List<String>? = null,   //验证信息
    var email: String? = null,  //联系邮箱
    var logisticsCompany: String? = null  //物流公司
)
