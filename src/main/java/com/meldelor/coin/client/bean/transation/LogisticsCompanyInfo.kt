/*
 * Describes one logistics company and supplies its label through the wheel view TextProvider
 * contract.
 */
package com.meldelor.coin.client.bean.transation

import com.meldelor.coin.lib.widgets.wheelview.contract.TextProvider

data class LogisticsCompanyInfo(

    var displayName: String? = null,
    var name: String? = null,
    var regex: String? = null
) : TextProvider {

    /**
     * Falls back to an empty string when displayName is null.
     */
    override fun provideText(): String {
        return displayName ?: ""
    }
}
