/*
 * Consent operations the app uses: set up analytics, ask whether consent or a user action is
 * required, show the consent dialog, manage listeners and close.
 */
package com.dradario.guitar.consent;

import com.dradario.gdpr.android.controller.ConsentListener;
import com.dradario.gdpr.base.ConsentState;

import f.sdk.analytics.Analyst;

public interface GdprManager {

    void addListener(ConsentListener listener);

    void close();

    void init(Analyst analyst);

    boolean isActionRequired();

    boolean isConsentRequired();

    void removeListener(ConsentListener listener);

    void showConsentDialog(ConsentState consentState);
}
