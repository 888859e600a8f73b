/*
 * Wraps a list of collection sets with page and isEnd values; each field may be null.
 */
package com.meldelor.coin.client.bean.coin

class CollectSetListBean(val page: String? = null,
                         val isEnd: Boolean? = null,
                         val list: List<CollectSetItemBean>? = null)
