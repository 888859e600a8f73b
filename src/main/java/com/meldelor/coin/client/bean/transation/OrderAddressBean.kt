/*
 * Wraps a nullable address list; @Parcelize generates the Parcelable code so it can be passed in a
 * Bundle or Intent.
 */
package com.meldelor.coin.client.bean.transation

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OrderAddressBean(
    var list: List<AddressBean>? = null
) : Parcelable
