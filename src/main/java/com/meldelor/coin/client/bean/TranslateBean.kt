/*
 * Translation holder where only the two constructor fields enter the generated equals, hashCode,
 * toString and copy.
 */
package com.meldelor.coin.client.bean

data class TranslateBean(
    var translatedContent: String? = null,
    var isGenAiTranslatedType: Int? = null
) {
    var coinCommentUri: String? = null
    var commentId: String? = null
    var replyId: String? = null
}
