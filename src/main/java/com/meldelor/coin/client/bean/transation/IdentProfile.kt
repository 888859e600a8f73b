/*
 * Holds a coin's identification details; every field is nullable and defaults to null.
 */
package com.meldelor.coin.client.bean.transation

data class IdentProfile(
    //面额
    var faceValText: String? = null,
    //币面状态
    var gradeText: String? = null,
    var img: String? = null,
    var remark: String? = null,
    //币商
    var title: String? = null
)
