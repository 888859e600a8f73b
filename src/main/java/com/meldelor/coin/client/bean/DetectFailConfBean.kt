package com.meldelor.coin.client.bean

/**
 * func:鉴定失败配置
 */
data class DetectFailConfBean(
    val noCoinSubject: Int? = null,
    val noCoinSubjectTotal: Int? = null,
    val noAnySubject: Int? = null,
    val noAnySubjectTotal: Int? = null,
    val other : Int? = null,
    val otherTotal   : Int? = null
)
