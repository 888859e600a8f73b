/*
 * Hands an activity result to a registered Callback, but only when a callback is set and the
 * request code equals the fixed value in requestCode; other results are dropped.
 */
package com.meldelor.coin.lib.base.activity_callback;

import android.app.Fragment;
import android.content.Intent;

public class ActivityCallbackFragment extends Fragment {

    private Callback callback;
    private int requestCode = 0x1111;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (callback != null && requestCode == this.requestCode) {
            callback.onActivityResult(requestCode, resultCode, data);
        }
    }
}
