/*
 * Pairs a selected image file path with comment text; both optional.
 */
package com.meldelor.coin.client.bean.recognize

data class InputCommentContentBean(
    val selectImgFilePath:String? = null,
    val inputCommentTxt:String? = null,
)
