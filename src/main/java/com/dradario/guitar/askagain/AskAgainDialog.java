/*
 * Shows a modal dialog whose text comes from the "message" argument and whose two buttons report
 * back through the listener held by the base fragment. The base onCreateView prepares the window
 * and calls createContentView to inflate the layout. This class then deepens the dim behind that
 * window, and onViewCreated fills in the text and wires both buttons. A tap does nothing unless a
 * live dialog and a listener are both present, so callers should call setListener before showing
 * the dialog.
 */
package com.dradario.guitar.askagain;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.dradario.guitar.game.player.R;
import com.dradario.guitar.dialogs.BaseDialogFragment;
import com.dradario.guitar.strings.ViewIds;

import java.util.HashMap;

public class AskAgainDialog extends BaseDialogFragment {
    private HashMap viewCache2;

    public AskAgainDialog() {
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_ask_again, container, false);
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Window window;
        // The base setup runs first: it makes the background transparent, removes the title,
        // blocks cancelling and inflates the content, and only then is the dim applied to the same
        // window.
        View view = super.onCreateView(inflater, container, bundle);
        Dialog dialog = getDialog();
        if (dialog != null && (window = dialog.getWindow()) != null) {
            // The dim amount ranges from 0 (no dim) to 1 (fully black), so 0.85 leaves the content
            // behind the dialog barely visible.
            window.setDimAmount(0.85f);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        String string;
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            string = arguments.getString("message");
        } else {
            string = null;
        }
        // A null bundle and a missing key both end up as empty text rather than null.
        if (string == null) {
            string = "";
        }
        TextView textView = (TextView) view.findViewById(ViewIds.tv_description);
        textView.setText(string);
        ((Button) view.findViewById(ViewIds.btn_no)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // getDialog returns null when no dialog exists, so such a tap is dropped instead
                // of passing null to the listener.
                Dialog dialog = AskAgainDialog.this.getDialog();
                if (dialog != null) {
                    DialogButtonListener listener = AskAgainDialog.this.getListener();
                    if (listener != null) {
                        listener.onNegative(dialog);
                    }
                }
            }
        });
        ((Button) view.findViewById(ViewIds.btn_yes)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Guarded the same way as the negative button, but it reports a positive answer.
                Dialog dialog = AskAgainDialog.this.getDialog();
                if (dialog != null) {
                    DialogButtonListener listener = AskAgainDialog.this.getListener();
                    if (listener != null) {
                        listener.onPositive(dialog);
                    }
                }
            }
        });
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache2;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
