/*
 * A BaseViewModel subclass that declares no members of its own.
 */
package com.meldelor.coin.client.viewmodel

import com.meldelor.coin.lib.base.viewmodel.BaseViewModel

class CountryLanguageSettingViewModel : BaseViewModel()
