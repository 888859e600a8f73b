/*
 * Holds four nullable values that default to null, so a field never set reads as null.
 */
package com.meldelor.coin.client.bean.community

import androidx.annotation.Keep
import com.meldelor.coin.lib.google.firebase.bean.GoogleReportBean

@Keep
data class ThreadAddBean(
    val uri: String? = null,//获取编辑的id
    val bindVerify: Boolean? = null,//是否通过 验证邮箱和手机号
    val newPersonCreate: Boolean? = null,//是否是首次发帖
    val report: GoogleReportBean? = null
)
