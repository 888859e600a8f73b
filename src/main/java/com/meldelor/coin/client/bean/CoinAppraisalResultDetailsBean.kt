/*
 * Holds one appraisal's fields, all nullable with null defaults so any subset can be passed;
 * translateState, translatedContent, dynasty and state are var and can change after construction,
 * while the price range sits in a nested valuation object.
 */
package com.meldelor.coin.client.bean

import java.util.ArrayList

data class CoinAppraisalResultDetailsBean(
    var translateState: Int? = null,
    var translatedContent:String? = null,
    val truth: Int? =null,
    val title: String? =null,
    val uri: String? =null,
    var dynasty: String? =null,
    val remark: String? =null,
    val identResultTime: String? =null,
    var state: Int? =null,
    val imgs: ArrayList<String>? =null,
    val voice: String? =null,
    val denomination: String? =null,
    val gradeText: String? =null,
    val perthMint: String? =null,
    val valuation: CoinAppraisalResultValuationBean? =null,
    val mintProcess: String? =null,
    val appraiserName: String? =null
)
