/*
 * Mutable tab item holding a type, a name and a selection flag that starts false rather than null.
 */
package com.meldelor.coin.client.bean

class VideoTabTypeItemBean {
    var type: String? = null
    var name: String? = null
    var isSelect: Boolean? = false
}
