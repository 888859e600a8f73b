/*
 * Opens the collection view through MainActivity.launch with the fixed argument 3. When showHome
 * is false, it also posts a sticky Messenger event with code 10005 and an empty Bundle.
 */
package com.meldelor.coin.client.activity.collect

import android.content.Context
import android.os.Bundle
import com.meldelor.coin.client.activity.MainActivity
import com.meldelor.coin.messenger.Messenger

class CollectionActivity {
    companion object {
        fun open(context: Context?, showHome: Boolean = true) {
            if (showHome) {
                MainActivity.launch(context, 3)
            } else {
                MainActivity.launch(context, 3)
                Messenger.getInstance().postSticky(10005, Bundle())
            }
        }
    }
}
