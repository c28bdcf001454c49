/*
 * Shows at most one "check internet" alert at a time and tracks it in a static field.
 * showCheckInternetDialog builds and shows the alert only when none is tracked and the activity is
 * not finishing, then stores it. The OK button calls dismissDialog, and the dismiss listener
 * clears the field, so a later call can show a new alert.
 */
package com.dradario.guitar.screen;

import android.app.Activity;
import android.app.Dialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.dradario.guitar.game.player.R;

public final class CheckInternetDialog {

    /**
     * Shared by all callers. It is non-null from the moment the alert is shown until the alert is
     * dismissed.
     */
    private static Dialog dialog;

    @Nullable
    public static final Dialog getDialog() {
        return CheckInternetDialog.dialog;
    }

    public static final void setDialog(@Nullable Dialog dialog) {
        CheckInternetDialog.dialog = dialog;
    }

    public static final CheckInternetDialog.CheckInternetDialogCompanion Companion = new CheckInternetDialog.CheckInternetDialogCompanion();

    public static final class CheckInternetDialogCompanion {
        private CheckInternetDialogCompanion() {
        }

        private final boolean hasDialog() {
            return getDialog() != null;
        }

        public final void showCheckInternetDialog(@NonNull Activity activity) {
            // A tracked alert blocks duplicates. A finishing activity is skipped so no alert is
            // shown on a window that is going away.
            if (!this.hasDialog() && !activity.isFinishing()) {
                Dialog shownDialog = (new AlertDialog.Builder(activity)).setMessage(R.string.guitar_check_internet).setPositiveButton(android.R.string.ok, OkClickListener.instance).show();
                // Clearing happens on any dismissal, not only through the OK button.
                shownDialog.setOnDismissListener(DismissListener.instance);
                CheckInternetDialog.setDialog(shownDialog);
            }

        }

        public final void dismissDialog() {
            // dismissDialog does not clear the field itself; DismissListener does this when the
            // dismissal happens.
            Dialog dlg = getDialog();
            if (dlg != null) {
                dlg.dismiss();
            }

        }
    }
}
