/*
 * Carries one recognized item's details (images, tags, year, denomination, country and set), plus
 * candidate lists for year mints, countries and denominations.
 */
package com.meldelor.coin.client.bean.recognize.batch

import com.meldelor.coin.client.bean.YearsMintBean

/**
 * All fields are nullable vars defaulting to null, so any subset may be set; equals and copy cover
 * every field.
 */
data class UnmatchedRecognizeResultBean(
    var isCoin: Int? = null,//是否是币
    var tagList: List<String>? = null,//tag列表
    var uri: String? = null,//图片地址
    var title: String? = null,//币名
    var imgList: ArrayList<String>? = null,//图片列表
    var year: String? = null,//年
    var mark: String? = null,
    var denomination: String? = null,//面额
    var notes: String? = null,//备注
    var uploadImgs: List<String>? = null,//待上传的图片地址
    var getTimeText: String? = null,//获取时间
    var setUri: String? = null,//套币uri
    var setName: String? = null,//套币名字
    var collectionType: String? = null,//成色
    //唯一标识
    var uniqUri: String? = null,
    var yearsMintList: List<YearsMintBean>? = null,
    var country: String? = null,
    var countryName: String? = null,
    var countryList: ArrayList<UnmatchedCountryItemBean>? = null,
    var denominationList: List<String>? = null
)
