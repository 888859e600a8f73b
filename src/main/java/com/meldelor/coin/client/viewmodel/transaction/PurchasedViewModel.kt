/*
 * Declares a view model with no state or requests of its own.
 */
package com.meldelor.coin.client.viewmodel.transaction

import com.meldelor.coin.lib.base.viewmodel.BaseViewModel

class PurchasedViewModel : BaseViewModel()
