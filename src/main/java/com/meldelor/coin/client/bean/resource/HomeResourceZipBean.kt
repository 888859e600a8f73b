/*
 * Holds three optional beans in one immutable value, each null by default.
 */
package com.meldelor.coin.client.bean.resource

import com.meldelor.coin.client.bean.HomeIndexBean

data class HomeResourceZipBean(
    val homeIndexBean: HomeIndexBean? = null,
    val homeDataBean: HomeDataBean? = null,
    val resourceBitsBean: ResourceBitsBean? = null
)
