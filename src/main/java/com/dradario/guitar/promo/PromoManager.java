/*
 * Builds the promo configuration and its PromoConfigHelper in the constructor, then wires the
 * helper into the in-app supplier subject and the analytics tracker. A CompletableSubject given to
 * the helper is completed by complete, at most once. observeInitialized turns the helper's
 * initialization stream into a single Boolean.
 */
package com.dradario.guitar.promo;

import android.app.Application;

import androidx.annotation.NonNull;

import com.dradario.guitar.promo2.ScreenAdPolicyFactory;
import com.dradario.inapplibrary.InAppProduct;
import com.dradario.promo.crosspromo.CrossPromo;

import io.reactivex.Single;
import io.reactivex.subjects.CompletableSubject;

import java.util.List;

import kotlin.jvm.functions.Function0;

import app.modules.identity.device.DeviceAppIdProvider;
import app.events.analytics.AnalyticsSender;
import lib.common.promo.billing.BillingController;
import lib.common.promo.config.PromoConfigHelper;
import lib.common.promo.model.settings.LogLevel;
import lib.common.promo.model.settings.Orientation;
import lib.common.promo.setup.PromoConfig;
import lib.common.promo.ui.filter.PromoFilter;

public final class PromoManager implements PromoLifecycle {

    //region Properties
    private final CompletableSubject completable;
    private final PromoConfigHelper configHelper;
    /**
     * Guards complete, so that repeated calls do not complete the subject again.
     */
    private boolean initialized;
    //endregion

    //region Lifecycle
    public PromoManager(@NonNull Application application,
                        @NonNull CrossPromo crossPromo,
                        @NonNull String configUrl,
                        @NonNull String defaultConfigPath,
                        @NonNull BillingController billingController,
                        @NonNull PromoAnalyticsTracker promoOnEventListenerAnalyst,
                        @NonNull io.reactivex.subjects.BehaviorSubject<Function0<List<InAppProduct>>> inAppsSetSingleSubject,
                        @NonNull AnalyticsSender analyticsSender) {

        // This same subject is handed to the helper below and completed by complete().
        CompletableSubject subject = CompletableSubject.create();
        completable = subject;

        // Under Kotlin's default-argument convention the mask 1 marks the first parameter as
        // defaulted, so the false passed here is ignored and the default is used.
        ScreenAdPolicyFactory.Companion.selectDefault(ScreenAdPolicyFactory.INSTANCE, false, 1, null);

        // 126048 marks which of the arguments keep their default values
        PromoConfig config = new PromoConfig(
                application,
                configUrl,
                analyticsSender,
                billingController,
                crossPromo,
                null,
                null,
                true,
                defaultConfigPath,
                LogLevel.ERROR,
                0,
                null,
                Orientation.LANDSCAPE,
                null,
                0L,
                null,
                null,
                new DeviceAppIdProvider(),
                126048,
                null
        );

        PromoConfigHelper helper = new PromoConfigHelper(config, completable);
        // The supplier reads in-apps from the helper on each invoke, not now; the subject hands
        // it on to later subscribers too.
        inAppsSetSingleSubject.onNext(new InAppsSupplier(helper));
        // The tracker's events now go to the helper, which implements the event listener.
        promoOnEventListenerAnalyst.setListener(helper);

        configHelper = helper;
    }
    //endregion

    //region Filters
    public final void applyFilter(PromoFilter filter) {
        // Passes the filter straight to the helper.
        configHelper.setFilter(filter);
    }
    //endregion

    //region Getters

    public final PromoConfigHelper getConfigHelper() {
        return configHelper;
    }

    /** The promos' analytics side: the config helper takes the tracked events. */
    public final lib.shared.integrations.analytics.AnalyticsProvider analyticsProvider() {
        return configHelper;
    }

    //endregion

    //region Initialization

    public final Single<Boolean> observeInitialized() {
        // first(false) emits the first value of the helper's initialization stream, or false if
        // that stream completes without emitting.
        return configHelper.observeInitialization().first(false);
    }

    //endregion

    //region Complete
    @Override
    public void complete() {
        // A repeated call returns here, so onComplete reaches the subject only on the first call.
        if (initialized) {
            return;
        }
        initialized = true;
        completable.onComplete();
    }
    //endregion

}
