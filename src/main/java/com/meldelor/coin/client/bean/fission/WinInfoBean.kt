/*
 * Carries an optional image identifier and participation text, both null by default.
 */
package com.meldelor.coin.client.bean.fission

public data class WinInfoBean(
    val imageIdent: String? = null,
    /**
     * 参加特典
     */
    val participation: String? = null
)
