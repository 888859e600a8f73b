/*
 * Mutable non-Parcelable bean whose fields, including imgList and translate, all start null.
 */
package com.meldelor.coin.client.bean

class CoinRecognizeWikiInfo {
    var id: Int? = null
    var title: String? = null
    var imgList: List<String>? = null
    var translate: CoinRecognizeWikiTranslateInfo? = null
}
