/*
 * Holds interactive message items, an end flag and a last ID; only this class can set them.
 */
package com.meldelor.coin.client.bean.user

class UserMessageInteractiveBean {
    var isEnd: Boolean? = null
        private set
    var lastId: String? = null
        private set
    var list: List<UserMessageInteractiveItemBean>? = null
        private set
}
