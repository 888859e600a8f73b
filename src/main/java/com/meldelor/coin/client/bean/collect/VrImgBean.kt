/*
 * Image string with two mutable flags.
 */
package com.meldelor.coin.client.bean.collect

data class VrImgBean(
    val vrImg: String? = null
){
    /**
     * Declared in the body, so equals, hashCode and copy ignore both flags.
     */
    var toCollect: Boolean = false
    var toPreview = false
}
