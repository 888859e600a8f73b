/*
 * Mutable data holder of four nullable strings, each defaulting to null.
 */
package com.meldelor.coin.client.bean.transation

data class PhoneCountryBean(
    var countryIcon: String? = null,
    var showText: String? = null,
    var phoneCode: String? = null,
    var country: String? = null
)
