/*
 * Immutable country entry that supplies its name as display text through TextProvider.
 */
package com.meldelor.coin.client.bean.community

import com.meldelor.coin.lib.widgets.wheelview.contract.TextProvider

data class PostCountryItemBean(
    val category: String? = null,
    val countryName: String? = null,
    val countryIcon: String? = null,
) : TextProvider {
    override fun provideText(): String {
        // A null countryName gives an empty string, so provideText never returns null.
        return countryName?:""
    }

}
