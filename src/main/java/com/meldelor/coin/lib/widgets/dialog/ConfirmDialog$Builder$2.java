package com.meldelor.coin.lib.widgets.dialog;

import android.view.View;

class ConfirmDialog$Builder$2 implements View.OnClickListener {
    ConfirmDialog.Builder builder;
    ConfirmDialog.OnClickListener listener;
    @Override
    public void onClick(View view) {
        // Hands control to the listener, which decides whether to dismiss.
        listener.onDialogClick(ConfirmDialog.Builder.getDialog(builder), view);
    }
}
