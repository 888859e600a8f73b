/*
 * Data holder that pairs a translated text with a comment id and a reply id; all three are
 * nullable and default to null.
 */
package com.meldelor.coin.client.bean.community

data class TranslatedContentBean(
    val translatedContent: String? = null,
    var commentId: String? = null,
    var replyId: String? = null
) {

}
