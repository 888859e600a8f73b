/*
 * Reports a check result as a checkPass flag, an errorMsg and a remainTimes count, each nullable.
 */
package com.meldelor.coin.client.bean.transation

data class VerifyCodeBean(
    var checkPass: Boolean? = null,
    var errorMsg: String? = null,
    var remainTimes: Int? = null,
)
