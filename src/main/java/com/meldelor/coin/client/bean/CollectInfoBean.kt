/*
 * Describes one collected item, including its set, value, acquisition time, notes, uploaded
 * images, VR info and custom parameters, and is parcelable so it can be passed between Android
 * components.
 */
package com.meldelor.coin.client.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every property defaults to null, so an empty instance is valid; only setUri, vrInfo and the
 * custom fields are var and can change after construction.
 */
@Parcelize
data class CollectInfoBean(

    /** 藏品贴纸地址 */
    var setUri: String? = null,

    val setName: String? = null,

    val unit: String? = null,
    val value: String? = null,
    val getTime: String? = null,
    val getTimeText: String? = null,
    val notes: String? = null,

    /** 藏品集Uri **/
    val collectUri: String? = null,

    val uploadImgs: List<String>? = null,

    var vrInfo: VrInfoBean? = null,

    /** 自定义参数：重量 */
    var customWeight: String? = null,

    /** 自定义参数：尺寸 */
    var customSize: String? = null,

    /** 自定义参数：编码 */
    var customSerialNumber: String? = null,

    /** 自定义参数：面值 */
    var customDenomination: String? = null

) : Parcelable
