/*
 * Holds two nullable Int limits and three nullable flags, all null by default.
 */
package com.meldelor.coin.client.bean.recognize

data class TaskProcessBean(
    val needLogin: Boolean? = null,
    val show: Boolean? = null,
    val canUse: Boolean? = null,
    val min: Int? = null,
    val max: Int? = null
)
