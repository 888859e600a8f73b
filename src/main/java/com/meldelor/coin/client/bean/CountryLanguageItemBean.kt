/*
 * Plain mutable country entry; isChecked starts false, other fields null.
 */
package com.meldelor.coin.client.bean

class CountryLanguageItemBean {
    var countryType: Int? = null

    var countryAscii: String? = null
    var countryLanguage: String? = null

    var isChecked: Boolean = false //是否选中
}
