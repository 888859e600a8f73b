/*
 * Holds one match entry whose fields, including its image list, all default to null.
 */
package com.meldelor.coin.client.bean.recognize

data class MatchListItemBean(
    val uri: String? = null,
    val title: String? = null,
    val uniqUri: String? = null,
    val imageList: ArrayList<MatchImageItemBean>? = null
)
