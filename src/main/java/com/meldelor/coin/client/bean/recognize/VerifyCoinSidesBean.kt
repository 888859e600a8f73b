/*
 * Holds an optional list of reference image strings, null by default.
 */
package com.meldelor.coin.client.bean.recognize

data class VerifyCoinSidesBean(
    val referenceImgList: List<String>? = null
) {
}
