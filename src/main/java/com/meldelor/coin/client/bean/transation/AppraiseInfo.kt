/*
 * Carries a nullable appraisal state code and its Information, both defaulting to null.
 */
package com.meldelor.coin.client.bean.transation

data class AppraiseInfo(
    var appraiseState: String? = null,
    var information: Information? = null,
) {
    /**
     * appraiseState is compared with these string codes; the numbers do not follow progress order.
     */
    companion object {
        //不参与鉴定
        const val NOT_IDENTIFIED = "0"

        //正在鉴定
        const val IDENTIFYING = "2"

        //鉴定成功
        const val IDENTIFY_SUCCESS = "1"

        //鉴定失败
        const val IDENTIFY_FAILED = "3"

    }
}
