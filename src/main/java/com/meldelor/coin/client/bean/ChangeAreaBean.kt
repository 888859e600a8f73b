/*
 * Carries an area-change result; every field is nullable and defaults to null.
 */
package com.meldelor.coin.client.bean

data class ChangeAreaBean(
    val isChange: Boolean? = null,
    val country: String? = null,
    val tips: String? = null,
    val appUi: Int? = null
)
