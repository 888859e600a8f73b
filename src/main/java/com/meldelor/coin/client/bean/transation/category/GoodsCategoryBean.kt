/*
 * Root of the category tree, holding level-1 entries in a list that defaults to null.
 */
package com.meldelor.coin.client.bean.transation.category

import java.util.ArrayList

data class GoodsCategoryBean(
    val list: ArrayList<GoodsCategoryLevel1Bean>? = null,
)
