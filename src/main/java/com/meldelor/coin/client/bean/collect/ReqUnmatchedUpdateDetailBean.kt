/*
 * Holds the editable fields of an unmatched collection entry as mutable nullable strings, all null
 * until set, plus a list of uploaded image strings.
 */
package com.meldelor.coin.client.bean.collect

class ReqUnmatchedUpdateDetailBean {
    var title: String? = null
    var country: String? = null
    var year: String? = null
    var denomination: String? = null

    /**
     * notes	nullable
     */
    var notes: String? = null

    /**
     * mark	nullable
     */
    var mark: String? = null

    var isCoin: String? = null

    /**
     * Both the list and any of its elements may be null.
     */
    var uploadImgs: List<String?>? = null
    var dateAccquired: String? = null

    var collectUri: String? = null

    /**
     * setName	nullable
     */
    var setName: String? = null

    /**
     * setUri	nullable
     */
    var setUri: String? = null
}
