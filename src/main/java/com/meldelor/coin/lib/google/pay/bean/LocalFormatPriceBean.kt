/*
 * Groups an optional introductory subscription price, a regular subscription price and a one-time
 * product price into one value.
 */
package com.meldelor.coin.lib.google.pay.bean

data class LocalFormatPriceBean(var subIntroPrice: LocalFormatSubBean? = null,
                                var subNormalPrice: LocalFormatSubBean? = null,
                                var inAppPrice: LocalFormatInAppBean? = null)
