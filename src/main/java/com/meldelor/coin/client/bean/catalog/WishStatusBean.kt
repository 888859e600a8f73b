/*
 * Carries a single nullable integer wish flag, defaulting to null.
 */
package com.meldelor.coin.client.bean.catalog

data class WishStatusBean(
    var isWish: Int? = null
)
