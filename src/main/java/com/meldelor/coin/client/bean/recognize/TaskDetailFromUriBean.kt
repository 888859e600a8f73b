/*
 * Holds an optional list of MatchImageItemBean entries, null by default.
 */
package com.meldelor.coin.client.bean.recognize

data class TaskDetailFromUriBean(
    val unMatchImageList: ArrayList<MatchImageItemBean>? = null
)
