/*
 * Base for dialog fragments that supply their own layout. onCreateView makes the window background
 * transparent, removes the title bar, stops the back key and outside touches from cancelling the
 * dialog, and then asks the subclass for its view through createContentView. Button results travel
 * through a DialogButtonListener, which callers set with setListener and subclasses read with
 * getListener. showInFragment shows the dialog as a child of a given fragment, and onResume passes
 * the host activity to ActivityUtils.onResume.
 */
package com.dradario.guitar.dialogs;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.framework.ui.utils.ActivityUtils;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BaseDialogFragment extends DialogFragment {
    public static final DialogCompanion COMPANION = new DialogCompanion(null);
    private DialogButtonListener listener;
    private HashMap viewCache;

    public abstract View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup);

    public final DialogButtonListener getListener() {
        return this.listener;
    }

    public final void setListener(DialogButtonListener dialogButtonListener) {
        this.listener = dialogButtonListener;
    }

    public void showInFragment(Fragment fragment) {
        // The child fragment manager ties the dialog to the given fragment instead of to the
        // activity.
        show(fragment.getChildFragmentManager(), "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window featureWindow;
        Window backgroundWindow;
        Dialog dialog = getDialog();
        // There is no window when the fragment has no dialog, so each window change is skipped in
        // that case.
        if (!(dialog == null || (backgroundWindow = dialog.getWindow()) == null)) {
            // Colour 0 is fully transparent, so only the inflated layout's own background shows.
            backgroundWindow.setBackgroundDrawable(new ColorDrawable(0));
        }
        Dialog featureDialog = getDialog();
        if (!(featureDialog == null || (featureWindow = featureDialog.getWindow()) == null)) {
            // 1 = Window.FEATURE_NO_TITLE
            featureWindow.requestFeature(1);
        }
        // Because the dialog can't be cancelled, dismissing it is left to code, for example a
        // listener calling dismiss on the Dialog it receives.
        setCancelable(false);
        return createContentView(inflater, container);
    }

    @Override
    public void onResume() {
        super.onResume();
        ActivityUtils.onResume(getActivity());
    }

    public void clearViewCache() {
        HashMap viewCache2 = this.viewCache;
        if (viewCache2 != null) {
            viewCache2.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public interface DialogButtonListener {
        void onNegative(Dialog dialog);

        void onPositive(Dialog dialog);
    }

    public static final class DialogCompanion {
        private DialogCompanion() {
        }

        public DialogCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
