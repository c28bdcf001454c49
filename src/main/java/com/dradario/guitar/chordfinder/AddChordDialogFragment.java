/*
 * Prompts for a chord name in an alert dialog and hands the typed text to an OnChordNameListener
 * when OK is pressed. The listener is set through setListener and read only at click time, so
 * setting it any time before confirmation is enough. Cancel goes through a shared stateless
 * listener, and onResume reapplies window flags each time the dialog returns to the foreground.
 */
package com.dradario.guitar.chordfinder;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.dradario.guitar.game.player.R;
import com.dradario.guitar.strings.ViewIds;

import java.util.HashMap;

public final class AddChordDialogFragment extends DialogFragment {
    private HashMap viewCache;
    private OnChordNameListener listener;

    public final void setListener(OnChordNameListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = this.getContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(this.getString(R.string.chord_finder_dialog_add_chord));
        // The layout is inflated without attaching it, because setView on the builder adds it to
        // the dialog; the fragment's own view only serves as the parent for layout parameters.
        View contentView = LayoutInflater.from(this.getContext()).inflate(R.layout.dialog_add_chord, (ViewGroup) this.getView(), false);
        builder.setView(contentView);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                // With no listener set, OK just closes the dialog and the text is dropped; the
                // name is passed exactly as typed, so it may be empty.
                OnChordNameListener nameListener = listener;
                if (nameListener != null) {
                    nameListener.onNameSelected(((AutoCompleteTextView) contentView.findViewById(ViewIds.tv_name)).getText().toString());
                }

            }
        });
        builder.setNegativeButton(android.R.string.cancel, CancelClickListener.INSTANCE);
        AlertDialog dialog = builder.create();
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each step can be null when no dialog or window exists yet, so every level is checked
        // before the flags are set.
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    // immersive sticky fullscreen with hidden navigation bar
                    decorView.setSystemUiVisibility(4102);
                }
            }
        }

    }

    public void _$_clearFindViewByIdCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

    /**
     * Keeps no state, so one shared instance serves every dialog; it cancels the dialog rather
     * than only dismissing it.
     */
    static final class CancelClickListener implements DialogInterface.OnClickListener {
        public static final CancelClickListener INSTANCE = new CancelClickListener();

        public CancelClickListener() {
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
        }
    }

    /**
     * Receives the entered chord name once the user confirms with OK.
     */
    public interface OnChordNameListener {
        void onNameSelected(String name);
    }
}
