/*
 * Sends the stored currency string to setUserCurrency and returns the resulting ServerMessage.
 */
package com.meldelor.coin.client.viewmodel

import com.meldelor.coin.client.service.CoinService
import com.meldelor.coin.lib.httpx.jianhao.ServerMessage

internal class SetCurrencyRequest(private val currency: String) {
	suspend operator fun invoke(service: CoinService): ServerMessage = service.setUserCurrency(currency)
}
