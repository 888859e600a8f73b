/*
 * Describes one recognised coin as a flat record of nullable fields, such as price, year, country,
 * metal, size and grade.
 */
package com.meldelor.coin.client.bean.community

data class ThreadRecognitionInfoBean(
    val uniqUri: String? = null,
    val coinId: String? = null,
    val goodsSaleMaxPrice: Int? = null,
    val title: String? = null,
    val year: String? = null,
    val country: String? = null,
    val variety: String? = null,
    val designer: String? = null,
    val edge: String? = null,
    val diameter: String? = null,
    val weight: String? = null,
    val metal: String? = null,
    val denomination: String? = null,
    val size: String? = null,
    val era: String? = null,
    val dynasty:String? =null,
    val emperor:String? = null,
    val shape : String? = null,
    val coinGrade : String? = null,
    val currencyNumber: String? = null

)
