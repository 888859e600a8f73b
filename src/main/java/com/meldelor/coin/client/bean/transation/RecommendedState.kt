/*
 * Adds a mutable, nullable code field to City, defaulting to null.
 */
package com.meldelor.coin.client.bean.transation

data class RecommendedState(var code: String? = null) : City()
