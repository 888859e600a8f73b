/*
 * Holds a popup entry's content text and icon, both mutable and null until set.
 */
package com.meldelor.coin.client.bean

class FilterSelectPopupBean {
    var content: String ?= null
    var icon: String ? = null
}
