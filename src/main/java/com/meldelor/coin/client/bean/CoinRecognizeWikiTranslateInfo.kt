/*
 * Nullable title and content strings held by CoinRecognizeWikiInfo.translate; not Parcelable.
 */
package com.meldelor.coin.client.bean

class CoinRecognizeWikiTranslateInfo {
    var title: String? = null
    var content: String? = null
}
