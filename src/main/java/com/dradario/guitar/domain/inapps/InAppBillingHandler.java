/*
 * Billing contract: attach to an Activity, destroy, and offer activity results, answered with a
 * boolean.
 */
package com.dradario.guitar.domain.inapps;

import android.app.Activity;
import android.content.Intent;

public interface InAppBillingHandler {

    void attach(Activity activity);

    void destroy();

    boolean handleActivityResult(int requestCode, int resultCode, Intent data);
}
