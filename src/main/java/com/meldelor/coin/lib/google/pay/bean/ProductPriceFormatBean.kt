/*
 * Pairs a price string with its unit string; neither may be null.
 */
package com.meldelor.coin.lib.google.pay.bean

data class ProductPriceFormatBean(val unit: String, val price: String) {
}
