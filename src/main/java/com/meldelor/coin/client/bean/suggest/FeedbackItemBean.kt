/*
 * Holds one feedback entry's text, images, time, id and translation fields, all nullable.
 */
package com.meldelor.coin.client.bean.suggest

/**
 * Every field defaults to null, so FeedbackItemBean() builds an empty item.
 */
data class FeedbackItemBean(
    var content: String? = null,
    var headImgUrl: String? = null,
    var imgs: List<String>? = null,
    var title: String? = null,
    var formatTime: String? = null,
    var id: String? = null,
    var showTranslate: Boolean? = null,
    var translateState: Int? = null,

    //翻译相关
    var translatedContent: String? = null,
    var contentLanguage: String? = null,
)
