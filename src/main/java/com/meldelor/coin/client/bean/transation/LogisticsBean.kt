/*
 * Holds shipment details for an order; the image list and each entry in it may be null.
 */
package com.meldelor.coin.client.bean.transation

data class LogisticsBean(

    var deliveryCertificateImgs: List<String?>? = null,
    var email: String? = null,
    var logisticsCompany: String? = null,
    var logisticsTrackingNumber: String? = null,
    var orderUri: String? = null,
    var type: String? = null
)
