/*
 * A list row tied to a parent comment id, whose lastId and replyCount can be updated in place.
 */
package com.meldelor.coin.client.bean.community

import com.chad.library.adapter.base.entity.MultiItemEntity

data class CommentReplyFootBean(
    val parentCommentId:String? = null,
    var lastId:String? = null,
    var replyCount:String? = null
):MultiItemEntity {
    /**
     * Type 300 separates this row from comment rows, which report 100.
     */
    override fun getItemType(): Int =
        300
    }
