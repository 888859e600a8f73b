/*
 * Supplies the default pair of coin images, obverse then reverse.
 */
package com.meldelor.coin.client.widgets.guide

import com.meldelor.coin.client.R

object CoinInfoUtils {

    fun getDefaultCoinInfo(): CoinInfo {
        return CoinInfo(R.drawable.ic_coin_front, R.drawable.ic_coin_back)
    }

}
