/*
 * Shared click handler for the OK button of the check-internet alert. It dismisses the tracked
 * alert through the companion, and DismissListener then clears the reference.
 */
package com.dradario.guitar.screen;

import android.content.DialogInterface;

final class OkClickListener implements DialogInterface.OnClickListener {
    public static final OkClickListener instance;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        CheckInternetDialog.Companion.dismissDialog();
    }

    static {
        OkClickListener listener = new OkClickListener();
        instance = listener;
    }
}
