/*
 * Value object for a purchased or sold entry that can travel in an Android Parcel: writeToParcel
 * writes the eight fields in a fixed order, and CREATOR rebuilds them through the Parcel
 * constructor, which reads that same order.
 */
package com.meldelor.coin.client.bean.transation

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

data class PurchasesOrSoldBean(
    val icon: String? = "",
    val name: String? = "",
    val statusCode:Int=0,
    val status:String?="",
    val pic: String? = "",
    val title: String? = "",
    val des: String? = "",
    val price: String? = "",
):Parcelable{
    // Fields are read in the same order writeToParcel writes them
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reordering or adding a write here needs the same change in the Parcel constructor, or later
     * fields read shifted values.
     */
    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(icon)
        parcel.writeString(name)
        parcel.writeInt(statusCode)
        parcel.writeString(status)
        parcel.writeString(pic)
        parcel.writeString(title)
        parcel.writeString(des)
        parcel.writeString(price)
    }
    companion object {
        /**
         * JvmField exposes CREATOR as the static field Android looks up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PurchasesOrSoldBean> = object : Parcelable.Creator<PurchasesOrSoldBean> {
            override fun createFromParcel(parcel: Parcel): PurchasesOrSoldBean {
                return PurchasesOrSoldBean(parcel)
            }

            override fun newArray(size: Int): Array<PurchasesOrSoldBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
