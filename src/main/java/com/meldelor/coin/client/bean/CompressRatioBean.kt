/*
 * Holds one nullable size threshold in a plain data class, not Parcelable.
 */
package com.meldelor.coin.client.bean

data class CompressRatioBean (
        val thresholdSize: Int? = null
        )
