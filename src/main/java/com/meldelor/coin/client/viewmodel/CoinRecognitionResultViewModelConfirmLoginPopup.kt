package com.meldelor.coin.client.viewmodel

import com.meldelor.coin.client.service.CoinService

/**
 * Takes no arguments and returns the service result untyped, as Any?.
 */
suspend fun CoinService.confirmLoginPopup(): Any? {
    return this.getConfirmLoginPopup()
}
