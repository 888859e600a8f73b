package com.meldelor.coin.lib.widgets.dialog;

import android.app.Dialog;
import android.view.View;

/**
 * Dialog whose buttons are wired through the Builder's numbered click handlers.
 */
public class ConfirmDialog extends BaseDialog{
    protected ConfirmDialog() {
        super(null);
    }

    public static class Builder {
         private ConfirmDialog dialog;

         /**
          * Static accessor so the handler classes in the package can reach the builder's dialog.
          */
         static ConfirmDialog getDialog(Builder builder) {
             return builder.dialog;
         }
    }

    /**
     * Callback that receives both the dialog and the clicked view.
     */
    public interface OnClickListener{
        /**
         * 点击回调
         *
         * @param dialog                   Dialog对象
         * @param view                     View对象
         */
        void onDialogClick(Dialog dialog, View view);
    }
}
