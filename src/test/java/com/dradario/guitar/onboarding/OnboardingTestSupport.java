/*
 * Builds the onboarding model for tests out of the real promo classes and two hand-written fakes.
 * remoteFeatures wraps a PromoManager, fed the fixed config url and default config path, in a
 * RemoteFeatureRepository and returns it as the ApiClient. model then gives that one client both
 * to OnboardingModelImpl and to the OnboardingPagesProvider it builds. VersionHandler and
 * TutorialFlag keep their state in package-private fields, so a test can set them up or read back
 * what the model did.
 */
package com.dradario.guitar.onboarding;

import android.app.Application;

import app.net.ApiClient;
import app.net.ConnectionHandler;

import com.dradario.guitar.onboarding2.OnboardingPagesProvider;
import com.dradario.guitar.promo.PromoAnalyticsTracker;
import com.dradario.guitar.promo.PromoManager;
import com.dradario.guitar.promo.RemoteFeatureRepository;
import com.dradario.inapplibrary.InAppProduct;
import com.dradario.promo.crosspromo.CrossPromo;

import java.util.List;

import kotlin.jvm.functions.Function0;
import lib.common.promo.billing.BillingController;
import lib.core.game.GamePreferences;

/** The onboarding model as di/PracticeComponentsFactory and di/ContextRepositoryFactory build it. */
final class OnboardingTestSupport {
    // What di/ConfigUrlProvider and di/DefaultConfigPathProvider give.
    static final String CONFIG_URL = "https://subscriptions.example/applications/78/config";
    static final String DEFAULT_CONFIG_PATH = "config/default.json";

    private OnboardingTestSupport() {
    }

    /** The remote feature repository that ApiClient is bound to. */
    static ApiClient remoteFeatures(Application application) {
        io.reactivex.subjects.BehaviorSubject<Function0<List<InAppProduct>>> inApps = io.reactivex.subjects.BehaviorSubject.create();
        // The billing controller is an empty anonymous subclass, and the analytics callback
        // ignores every event and params it receives.
        PromoManager promoManager = new PromoManager(application, new CrossPromo(application), CONFIG_URL, DEFAULT_CONFIG_PATH,
                new BillingController() { }, new PromoAnalyticsTracker(), inApps, (event, params) -> { });
        return new RemoteFeatureRepository(promoManager);
    }

    static OnboardingModelImpl model(Application application, ApiClient apiClient, ConnectionHandler versionHandler,
                                     GamePreferences gamePreferences) {
        // The pages provider reads from the same ApiClient as the model, so both see one set of
        // features.
        return new OnboardingModelImpl(apiClient, new OnboardingPagesProvider(application, apiClient), versionHandler,
                gamePreferences);
    }

    /** VersionChecker's part: onConnect records that onboarding ran for this version. */
    static final class VersionHandler implements ConnectionHandler {
        /**
         * Starts false, so isConnected answers true until onConnect has run once, and false from
         * then on.
         */
        boolean recorded;

        @Override
        public boolean isConnected() {
            return !recorded;
        }

        @Override
        public void onConnect() {
            recorded = true;
        }
    }

    static final class TutorialFlag implements GamePreferences {
        boolean tutorialShown;

        TutorialFlag(boolean tutorialShown) {
            this.tutorialShown = tutorialShown;
        }

        @Override
        public void refresh() {
        }

        @Override
        public int getScore() {
            // The score is fixed at zero and refresh does nothing; only the tutorial flag holds
            // state.
            return 0;
        }

        @Override
        public void setTutorialShown(boolean shown) {
            tutorialShown = shown;
        }

        @Override
        public boolean isTutorialShown() {
            return tutorialShown;
        }
    }
}
