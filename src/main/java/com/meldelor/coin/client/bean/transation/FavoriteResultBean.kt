/*
 * Wraps a single mutable message string that defaults to null.
 */
package com.meldelor.coin.client.bean.transation

data class FavoriteResultBean(var msg: String? = null)
