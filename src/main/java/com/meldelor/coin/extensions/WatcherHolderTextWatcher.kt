/*
 * Forwards each TextWatcher callback with its arguments unchanged to the matching lambda in
 * watcherHolder; assign watcherHolder before attaching the watcher, and any lambda left null turns
 * its callback into a no-op.
 */
package com.meldelor.coin.extensions

import android.text.Editable
import android.text.TextWatcher

class WatcherHolderTextWatcher : TextWatcher {
    lateinit var watcherHolder: TextWatcherImp
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        watcherHolder.beforeTextChanged?.invoke(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        watcherHolder.onTextChanged?.invoke(s, start, before, count)
    }

    override fun afterTextChanged(s: Editable?) {
        watcherHolder.afterTextChanged?.invoke(s)
    }

}
