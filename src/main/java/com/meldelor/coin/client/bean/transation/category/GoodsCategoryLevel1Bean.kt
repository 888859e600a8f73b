/*
 * A level-1 category node with a name, an icon string and a nullable list of level-2 children.
 */
package com.meldelor.coin.client.bean.transation.category

import java.util.ArrayList

data class GoodsCategoryLevel1Bean(
    val name: String? = null,
    val flagIcon: String? = null,
    val list:ArrayList<GoodsCategoryLevel2Bean>? = null
)
