/*
 * Carries a comment list result: comments, user info, end and last-id markers, an error message
 * and deletion flags.
 */
package com.meldelor.coin.client.bean.community

data class CommentListBean (
    val list:List<CommentItemBean>? = null,
    val userinfo:CommentUserInfoBean? = null,
    val isEnd:Boolean? = null,
    val lastId:String? = null,
    val errorMsg:String? = null,
    val threadDelete:Int? = null,
    val delete:Int? = null
)
