/*
 * Adapts GdprManager to the shared ConsentController singleton, so every instance reads and
 * changes the same consent state. The constructor initialises the controller with the application,
 * and init then wires in analytics, the production environment and an advertising-id provider.
 * Queries, listener registration and closing pass straight to the controller. showConsentDialog
 * builds a strict-mode configuration from the app name and the caller's state.
 */
package com.dradario.guitar.consent;

import android.app.Application;

import com.dradario.gdpr.android.controller.ConsentConfig;
import com.dradario.gdpr.android.controller.ConsentController;
import com.dradario.gdpr.android.controller.ConsentListener;
import com.dradario.gdpr.base.ConsentEnvironment;
import com.dradario.gdpr.base.ConsentMode;
import com.dradario.gdpr.base.ConsentState;
import com.dradario.gdpr.base.LegalLinks;
import com.tapjoy.sdk.R;

import kotlin.jvm.internal.Intrinsics;
import f.sdk.analytics.Analyst;
import advertising.id.AdvertisingIdProvider;
import gdpr.analytics.GdprAnalyticsTracker;

public final class GdprManagerImpl implements GdprManager {
    private final Application application;

    public GdprManagerImpl(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        this.application = application;
        // Runs on every construction; because the controller is one shared object, creating a
        // second manager initialises it again.
        ConsentController.init$default(ConsentController.INSTANCE, application, null, 2, null);
    }

    @Override // com.dradario.guitar.consent.GdprManager
    public void close() {
        ConsentController.close$default(ConsentController.INSTANCE, 0, 1, null);
    }

    @Override // com.dradario.guitar.consent.GdprManager
    public void showConsentDialog(ConsentState consentState) {
        Intrinsics.checkNotNullParameter(consentState, "params");
        // The app name shown in the consent dialog, read from string resources.
        String string = this.application.getString(R.string.app_name);
        Intrinsics.checkNotNullExpressionValue(string, "application.getString(R.string.app_name)");
        // Combines STRICT mode, the default legal links and the caller's consent state; the theme
        // passed on the next line styles the dialog.
        ConsentConfig config = new ConsentConfig(string, ConsentMode.STRICT, LegalLinks.DefaultLegalLinks.INSTANCE, consentState, null, 16, null);
        ConsentController.INSTANCE.showConsent(config, com.dradario.guitar.game.player.R.style.Theme_Al_gdpr_ConsentAppTheme);
    }

    @Override // com.dradario.guitar.consent.GdprManager
    public void addListener(ConsentListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        ConsentController.addListener$default(ConsentController.INSTANCE, listener, false, 2, null);
    }

    @Override // com.dradario.guitar.consent.GdprManager
    public void init(Analyst analyst) {
        Intrinsics.checkNotNullParameter(analyst, "analyst");
        // Consent events are reported through a GdprAnalyticsTracker that wraps the given Analyst,
        // against the PROD environment.
        ConsentController.INSTANCE.configure(new GdprAnalyticsTracker(analyst), ConsentEnvironment.PROD, new AdvertisingIdProvider(this.application));
    }

    @Override // com.dradario.guitar.consent.GdprManager
    public boolean isConsentRequired() {
        return ConsentController.INSTANCE.isConsentRequired();
    }

    @Override // com.dradario.guitar.consent.GdprManager
    public boolean isActionRequired() {
        // Unlike isConsentRequired, this reads the actionRequired flag from the controller's
        // current consent status.
        return ConsentController.INSTANCE.getConsentStatus().getActionRequired();
    }

    @Override // com.dradario.guitar.consent.GdprManager
    public void removeListener(ConsentListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        ConsentController.INSTANCE.removeListener(listener);
    }
}
