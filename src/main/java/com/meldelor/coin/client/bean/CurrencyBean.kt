/*
 * Parcelable currency entry that also supplies its display text through TextProvider.
 */
package com.meldelor.coin.client.bean

import android.os.Parcelable
import com.meldelor.coin.lib.widgets.wheelview.contract.TextProvider
import kotlinx.parcelize.Parcelize

@Parcelize
data class CurrencyBean(
    var currency: String? = null,
    var unit: String? = null
) : Parcelable, TextProvider {
    /**
     * A null currency yields empty text.
     */
    override fun provideText() = currency ?: ""
}
