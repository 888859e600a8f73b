/*
 * Holds one postal address with name, phone, country and order link, all as nullable mutable
 * properties that default to null, and can be passed between Android components as a Parcelable.
 */
package com.meldelor.coin.client.bean.transation

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AddressBean(
        var fullName: String? = null,
        var lastName: String? = null,
        var firstName: String? = null,
        var streetAddress: String? = null,
        var additionalAddressInfo: String? = null,
        var postalCode: String? = null,
        var addressState: String? = null,
        var city: String? = null,
        var phoneNumber: String? = null,
        var phoneCountryCode: String? = null,

        var state: Int? = null,
        var id: String? = null,
        var uid: Int? = null,

        var countryCode: String? = null,
        var countryName: String? = null,

        var orderUri: String? = null,
) : Parcelable
