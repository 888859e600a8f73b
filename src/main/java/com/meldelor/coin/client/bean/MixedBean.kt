/*
 * Plain data holder for one optional body string; unlike its neighbours, it is not parcelable.
 */
package com.meldelor.coin.client.bean

data class MixedBean(
    val body: String? = null,
)
