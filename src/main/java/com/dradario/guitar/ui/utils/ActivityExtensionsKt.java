/*
 * Static helpers for an Activity that hide the system bars and show a simple message dialog.
 * hideSystemUi runs the two hiding steps: hideStatusBar changes window features and flags, and
 * hideNavigation sets visibility flags on the decor view. hideNavigationOnFocus repeats the
 * navigation step only when it is passed true. showAlertDialog$default fills in the cancelable
 * default before it calls showAlertDialog.
 */
package com.dradario.guitar.ui.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ActivityExtensionsKt {
    public static final void hideNavigation(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "$this$hideNavigation");
        Window window = activity.getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        View decorView = window.getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
        // setSystemUiVisibility sets the whole flag value in one call, replacing any flags set
        // earlier on the decor view rather than adding to them.
        decorView.setSystemUiVisibility(5894);
    }

    public static final void hideNavigationOnFocus(Activity activity, boolean focus) {
        Intrinsics.checkNotNullParameter(activity, "$this$hideNavigationOnFocus");
        // Passing false changes nothing; only a true focus value hides the navigation again.
        if (focus) {
            hideNavigation(activity);
        }
    }

    public static final void hideStatusBar(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "$this$hideStatusBar");
        // requestWindowFeature must run before the activity adds its content, so hideStatusBar,
        // and therefore hideSystemUi, has to be called before the content view is set.
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    }

    public static final void hideSystemUi(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "$this$hideSystemUi");
        hideStatusBar(activity);
        hideNavigation(activity);
    }

    public static /* synthetic */ void showAlertDialog$default(Activity activity, int messageResId, boolean cancelable, kotlin.jvm.functions.Function0<?> onPositiveClick, int mask, Object ignored) {
        // Bit value 2 in mask marks cancelable as not supplied and forces it to true; for example,
        // mask 2 with cancelable false still gives a cancelable dialog.
        if ((mask & 2) != 0) {
            cancelable = true;
        }
        showAlertDialog(activity, messageResId, cancelable, onPositiveClick);
    }

    public static final void showAlertDialog(Activity activity, int messageResId, boolean cancelable, final kotlin.jvm.functions.Function0<?> onPositiveClick) {
        Intrinsics.checkNotNullParameter(activity, "$this$showAlertDialog");
        Intrinsics.checkNotNullParameter(onPositiveClick, "onPositiveClick");
        // No dialog is shown for an activity that is finishing, because its window may already be
        // going away; in that case onPositiveClick never runs.
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(activity.getString(messageResId))
                .setCancelable(cancelable)
                .setPositiveButton(17039370, new DialogInterface.OnClickListener() {
                    @Override // android.content.DialogInterface.OnClickListener
                    public final void onClick(DialogInterface dialogInterface, int which) {
                        // The callback runs only when the positive button is clicked; cancelling
                        // the dialog does not invoke it.
                        onPositiveClick.invoke();
                    }
                })
                .show();
    }
}
