/*
 * Wires dialog buttons through click listener classes that reach the dialog via a Builder. Each
 * nested listener keeps a Builder and reads that builder's dialog through getDialog when clicked.
 * The dismiss variants close the dialog; the confirm and cancel variants hand the dialog and the
 * clicked view to a ConfirmDialog.OnClickListener. The listeners' builder and listener fields must
 * be set before a click, or onClick throws a NullPointerException.
 */
package com.meldelor.coin.lib.widgets.dialog;

import android.app.Dialog;
import android.view.View;

/**
 * Dialog whose buttons are wired through the Builder's click handlers.
 */
public class ConfirmDialog extends BaseDialog{
    /**
     * Protected, so only this package and subclasses can create instances. It passes null to the
     * BaseDialog constructor.
     */
    protected ConfirmDialog() {
        super(null);
    }

    public static class Builder {
         private ConfirmDialog dialog;

         /**
          * This static accessor lets the static nested listener classes read the private dialog of
          * whichever builder they hold.
          */
         static ConfirmDialog getDialog(Builder builder) {
             return builder.dialog;
         }

         static class DismissClickListener implements View.OnClickListener {
             ConfirmDialog.Builder builder;
             @Override
             public void onClick(View view) {
                 ConfirmDialog dialog = ConfirmDialog.Builder.getDialog(builder);
                 // Closes the dialog without calling any user callback.
                 dialog.dismiss();
             }
         }

         static class ConfirmClickListener implements View.OnClickListener {
             ConfirmDialog.Builder builder;
             ConfirmDialog.OnClickListener listener;
             @Override
             public void onClick(View view) {
                 // Passes the dialog and the pressed view to the callback. The dialog is not
                 // dismissed here, so the callback decides whether it closes.
                 listener.onDialogClick(ConfirmDialog.Builder.getDialog(builder), view);
             }
         }

         static class CancelDismissClickListener implements View.OnClickListener{
             ConfirmDialog.Builder builder;

             @Override
             public void onClick(View view) {
                 // Behaves the same as DismissClickListener but is a separate class meant for the
                 // cancel button.
                 ConfirmDialog dialog = ConfirmDialog.Builder.getDialog(builder);
                 dialog.dismiss();
             }
         }

         static class CancelClickListener implements View.OnClickListener{
             ConfirmDialog.Builder builder;
             ConfirmDialog.OnClickListener listener;

             @Override
             public void onClick(View view) {
                 // Same forwarding as ConfirmClickListener. The callback tells the buttons apart
                 // by the view it receives.
                 listener.onDialogClick(ConfirmDialog.Builder.getDialog(builder), view);
             }
         }
    }

    /**
     * The dialog reaches callbacks typed as android.app.Dialog, so ConfirmDialog-specific members
     * need a cast.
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
