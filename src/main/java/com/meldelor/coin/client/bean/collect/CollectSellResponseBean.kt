/*
 * Carries a uri and two nullable flags, bindVerify and newPersonCreate, all defaulting to null.
 */
package com.meldelor.coin.client.bean.collect

data class CollectSellResponseBean(var uri: String? = null, var bindVerify: Boolean? = null, var newPersonCreate: Boolean? = null)
