/*
 * Handles a failed restorePurchases wait, such as a timeout. It always passes the error to
 * onError; if an activity is attached it also hides the overlay and shows a dialog whose
 * ReinitRetryAction repeats the restore with the same arguments, so retries continue for as long
 * as the user confirms them.
 */
package com.dradario.guitar.domain.inapps;

import android.app.Activity;

import com.dradario.guitar.game.player.R;
import com.dradario.guitar.ui.utils.ActivityExtensionsKt;
import com.dradario.guitar.ui.utils.ProgressOverlay;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

final class ReinitErrorHandler<T> implements Consumer<Throwable> {
	
	final InAppPurchaseManager manager;
	
	final Function1<? super Throwable, Unit> onError;
	
	final Function0<Unit> onReInitSuccess;
	
	final boolean showProgress;

    @Override
    public final void accept(Throwable it) {
        // onError runs even when no activity is attached, in which case no dialog appears.
        onError.invoke(it);
        Activity activity = InAppPurchaseManager.getActivityRef(manager).get();
        if (activity != null) {
            ProgressOverlay.Companion.hideOverlay(activity);
            ActivityExtensionsKt.showAlertDialog(activity, R.string.guitar_connect_google_play, false, new ReinitRetryAction(this));
        }
    }

    ReinitErrorHandler(InAppPurchaseManager manager, Function1<? super Throwable, Unit> onError, Function0<Unit> onReInitSuccess, boolean showProgress) {
        this.manager = manager;
        this.onError = onError;
        this.onReInitSuccess = onReInitSuccess;
        this.showProgress = showProgress;
    }
}
