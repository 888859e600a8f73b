/*
 * Holds an optional check type and match URI, both defaulting to null.
 */
package com.meldelor.coin.client.bean.recognize

data class ImportTaskCheckBean(
    val checkType: String? = null,
    val matchUri: String? = null
)
