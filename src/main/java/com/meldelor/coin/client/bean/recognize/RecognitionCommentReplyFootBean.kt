/*
 * Footer row for a parent comment's replies in a multi-type adapter list, holding mutable reply
 * counts, cursor, end and expanded state.
 */
package com.meldelor.coin.client.bean.recognize

import com.chad.library.adapter.base.entity.MultiItemEntity

data class RecognitionCommentReplyFootBean(
    val parentCommentId: String? = null,
    var replyCount: Int? = null,
    var replyLoadedCount: Int? = null,
    var cursorId: String? = null,
    var isEnd: Boolean? = null,
    var isExpanded: Boolean? = null
) : MultiItemEntity {

    /**
     * The adapter picks this row's layout by the fixed type 300.
     */
    override fun getItemType(): Int = 300
}
