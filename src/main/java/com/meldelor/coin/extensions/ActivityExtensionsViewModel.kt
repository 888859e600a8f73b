/*
 * Holds one handled flag that the once-only lifecycle observers share.
 */
package com.meldelor.coin.extensions

import androidx.lifecycle.ViewModel

class ActivityExtensionsViewModel: ViewModel() {
    var handled = false
}
