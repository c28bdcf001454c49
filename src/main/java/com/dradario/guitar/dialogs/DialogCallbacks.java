/*
 * Adapts optional Kotlin function values to the dialog button listener by passing the Dialog to
 * the positive or negative callback. A null callback makes that button do nothing, and the neutral
 * callback given to the constructor is not stored.
 */
package com.dradario.guitar.dialogs;

import android.app.Dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DialogCallbacks implements BaseDialogFragment.DialogButtonListener {
    final Function1 positiveCallback;
    final Function1 negativeCallback;

    public DialogCallbacks(Function1 positiveCallback, Function1 negativeCallback, Function0 neutralCallback) {
        this.positiveCallback = positiveCallback;
        this.negativeCallback = negativeCallback;
    }

    @Override
    public void onNegative(Dialog dialog) {
        Function1 callback = this.negativeCallback;
        if (callback != null) {
            callback.invoke(dialog);
        }
    }

    @Override
    public void onPositive(Dialog dialog) {
        Function1 callback = this.positiveCallback;
        if (callback != null) {
            callback.invoke(dialog);
        }
    }
}
