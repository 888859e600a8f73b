/*
 * Holds optional lambdas for TextWatcher's three callbacks; any left null is skipped by
 * WatcherHolderTextWatcher.
 */
package com.meldelor.coin.extensions

import android.text.Editable

class TextWatcherImp {
    var beforeTextChanged: ((CharSequence?, Int, Int, Int) -> Unit)? = null
    var onTextChanged: ((CharSequence?, Int, Int, Int) -> Unit)? = null
    var afterTextChanged: ((Editable?) -> Unit)? = null
}
