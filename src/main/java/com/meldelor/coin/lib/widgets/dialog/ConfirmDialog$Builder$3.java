package com.meldelor.coin.lib.widgets.dialog;

import android.view.View;

class ConfirmDialog$Builder$3 implements View.OnClickListener{
    ConfirmDialog.Builder builder;

    @Override
    public void onClick(View view) {
        // Dismisses the dialog without calling any listener.
        ConfirmDialog dialog = ConfirmDialog.Builder.getDialog(builder);
        dialog.dismiss();
    }
}
