/*
 * Carries one set name; unlike sibling beans, it cannot be null.
 */
package com.meldelor.coin.client.bean.collect

data class FloderNameBean(
    val setName: String
)
