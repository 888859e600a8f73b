/*
 * Only a container for DialogLifecycleDelegate, the callback set through which dialog content
 * follows each stage of its hosting fragment. Every callback has an empty default body, so an
 * implementer overrides just the stages it needs.
 */
package com.meldelor.coin.lib.widgets.viewdialog

import android.os.Bundle
import android.view.View

/**
 * Dialog shown as a ViewDialogFragment inside the activity's view tree.
 */
class ViewDialog {

    /**
     * Receives the lifecycle of the ViewDialogFragment that hosts the dialog content; each call
     * does nothing unless overridden.
     */
    interface DialogLifecycleDelegate {
        fun onCreate(savedInstanceState: Bundle?) {}

        fun onViewCreated(view: View, savedInstanceState: Bundle?) {}

        fun onStart() {}

        fun onResume() {}

        fun onPause() {}

        fun onStop() {}

        fun onDestroyView() {}

        fun onDestroy() {}
    }
}
