/*
 * Holds a single optional uri, which is null when the constructor omits it.
 */
package com.meldelor.coin.client.bean.recognize

data class ImportTaskSubmitBean(
    val uri: String? = null
)
