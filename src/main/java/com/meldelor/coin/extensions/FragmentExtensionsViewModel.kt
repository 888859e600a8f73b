/*
 * Declares a ViewModel subclass with no members of its own.
 */
package com.meldelor.coin.extensions

import androidx.lifecycle.ViewModel

class FragmentExtensionsViewModel: ViewModel() {
}
