/*
 * Marks a model whose selection state can be read and changed in place.
 */
package com.meldelor.coin.client.bean.coin

interface BatchSelectModel {
    var isSelect: Boolean
}
