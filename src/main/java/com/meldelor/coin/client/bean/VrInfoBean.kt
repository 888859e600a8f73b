/*
 * Parcelable holder of an open flag, image strings and string pairs for a share request, all null
 * by default.
 */
package com.meldelor.coin.client.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.HashMap

@Parcelize
data class VrInfoBean(
    var isOpen: Int?=null,
    val vrMaterialImgs: List<String>?=null,
    var vrImg: String?=null,
    var shareRequestData: HashMap<String,String>?=null
):Parcelable
