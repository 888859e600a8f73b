/*
 * Adds a nullable zip_codes string, null by default, to the City type it extends.
 */
package com.meldelor.coin.client.bean.transation

data class HotCity(
    var zip_codes:String? = null
): City()
