package com.dradario.custompromos.promos.promo.action;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Behaviour strategy for the promo actions.
 */
public interface PromoAction {
    /**
     * Implementations must invoke closePromo, since a positive button in the alert promo closes
     * the dialog only through this callback.
     */
    void perform(Activity activity, Function0<Unit> closePromo);
}
