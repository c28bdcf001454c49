/*
 * Shared dismiss listener that clears the tracked check-internet alert, so the next
 * showCheckInternetDialog call can create a new one.
 */
package com.dradario.guitar.screen;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnDismissListener {
    public static final DismissListener instance;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        CheckInternetDialog.setDialog(null);
    }

    static {

        instance = new DismissListener();
    }
}
