/*
 * Holds one child entry of a collection set; every field is optional, defaulting to null, and
 * placeholder defaults to false.
 */
package com.meldelor.coin.client.bean.coin

data class CollectSetChildBean(var type: String? = null, var imageUrl: String? = null, var imageType: Int? = null,
                               var collectionType: String? = null, var collectUri :String? = null,var orderUri  :String? = null,
                               var placeholder: Boolean = false
                               )
