/*
 * Holds one editable property and value text pair, both null by default.
 */
package com.meldelor.coin.client.bean.transation

data class Profile(
    var property: String? = null,
    var value: String? = null,
)
