package com.meldelor.coin.lib.widgets.dialog;

import android.view.View;

class ConfirmDialog$Builder$4 implements View.OnClickListener{
    ConfirmDialog.Builder builder;
    ConfirmDialog.OnClickListener listener;

    @Override
    public void onClick(View view) {
        // Forwards the click to the listener together with the builder's dialog.
        listener.onDialogClick(ConfirmDialog.Builder.getDialog(builder), view);
    }
}
