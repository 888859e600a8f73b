/*
 * Holds optional lambdas shaped like the three Android TextWatcher callbacks; any of them may stay
 * null.
 */
package com.beldevik.aiscanbase.extensions

import android.text.Editable

class TextWatcherImp {
    var onTextChanged: ((CharSequence?, Int, Int, Int) -> Unit)? = null
    var beforeTextChanged: ((CharSequence?, Int, Int, Int) -> Unit)? = null
    var afterTextChanged: ((Editable?) -> Unit)? = null
}
