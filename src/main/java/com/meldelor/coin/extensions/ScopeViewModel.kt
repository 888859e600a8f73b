/*
 * Declares a ViewModel subclass with no members; launchActivityForResult uses its viewModelScope.
 */
package com.meldelor.coin.extensions

import androidx.lifecycle.ViewModel

class ScopeViewModel: ViewModel() {

}
