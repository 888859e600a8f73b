/*
 * Carries grade, remark and translation fields, all null by default; only showTranslate and
 * appraiseUri cannot be reassigned.
 */
package com.meldelor.coin.client.bean.transation

data class Information(

    var grade: String? = null,
    var remark: String? = null,
    val showTranslate: Boolean? = null,

    val appraiseUri: String? = null,

    // 翻译状态
    var translateState: Int? = null,

    // 翻译结果
    var translatedContent: String? = null,

    // 内容语言
    var contentLanguage: String? = null
)
