/*
 * Holds a picked state and city, each starting as City(), plus nullable zip codes.
 */
package com.meldelor.coin.client.bean.transation

data class SelectAddressStateAndCityBean(
    var selectState: City = City(),
    var selectCity: City = City(),
    var zip_codes: String? = null,
)
