/*
 * Parcelable holder of a nullable integer type and a float score.
 */
package com.beldevik.aiscanbase.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BoxClassType(
    val type: Int?,
    val score: Float?,
    ) : Parcelable {
    fun isTypeTwoOrThree(): Boolean {
        // A null type yields false.
        return this.type == 2 || this.type == 3
    }
}
