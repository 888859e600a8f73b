/*
 * Receives activity results that ActivityCallbackFragment forwards after its request-code check.
 */
package com.meldelor.coin.lib.base.activity_callback;

import android.content.Intent;

public interface Callback {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
