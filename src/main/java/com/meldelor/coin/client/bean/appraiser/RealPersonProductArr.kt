/*
 * Describes one product option, keeping ids, counts, units and prices all as nullable strings.
 */
package com.meldelor.coin.client.bean.appraiser

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RealPersonProductArr(
    var productId: String? = null,
    var times: String? = null,
    var unit: String? = null,
    var unitPrice: String? = null,
    var originalUnitPrice: String? = null,
    var originalProductId: String? = null,
    var text: String? = null,
    var default: Boolean = false,
    var isSelected: Boolean = false,
) : Parcelable
