/*
 * Implements the promo action that does nothing but invoke the closing callback it is given.
 */
package com.dradario.custompromos.promos.promo.action;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Closes a promo dialog.
 */
public final class CloseOnlyAction implements PromoAction {
    @Override
    public void perform(Activity activity, Function0<Unit> closePromo) {
        closePromo.invoke();
    }
}
