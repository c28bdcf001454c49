package com.dradario.gdpr.android.controller;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.dradario.gdpr.android.views.ConsentDialog;
import com.dradario.gdpr.base.ConsentDialogRequest;
import com.dradario.gdpr.base.ConsentEnvironment;
import com.dradario.gdpr.base.ConsentFetcher;
import com.dradario.gdpr.base.CountryConfigs;
import com.dradario.gdpr.base.DialogType;
import com.dradario.gdpr.base.LimitMapper;
import com.dradario.gdpr.base.analytics.EventTracker;

import app.util.ActivityCallbacksBase;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

/**
 * The one consent state of the app. It asks the consent service (or, failing that, the locale's
 * country) which dialog the player's country calls for, shows that dialog on the resumed activity
 * when the player has not answered it yet, keeps the answer, and hands it to the listeners. Call
 * its members on the main thread.
 */
public final class ConsentController {

    public static final ConsentController INSTANCE = new ConsentController();

    /**
     * The SharedPreferences the answer is kept in, unless init names others.
     */
    public static final String DEFAULT_PREFERENCES = "gdpr_consent";

    private final List<ConsentListener> listeners = new CopyOnWriteArrayList<>();

    private Handler mainHandler;

    private Application application;

    private ConsentPreferences preferences;

    private EventTracker tracker;

    private ConsentEnvironment environment = ConsentEnvironment.PROD;

    private LimitMapper limitMapper;

    private ExecutorService executor;

    private ConsentDialogRequest resolvedRequest;

    private boolean resolving;

    private WeakReference<Activity> resumedActivity = new WeakReference<>(null);

    private ConsentConfig pendingConfig;

    private int pendingTheme;

    private ConsentDialog dialog;

    private Activity dialogActivity;

    private int dialogTheme;

    private final Application.ActivityLifecycleCallbacks activityCallbacks = new ActivityCallbacksBase() {
        @Override
        public void onActivityResumed(Activity activity) {
            resumedActivity = new WeakReference<>(activity);
            showPending();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (resumedActivity.get() == activity) {
                resumedActivity = new WeakReference<>(null);
            }
        }

        // An unanswered dialog goes with its activity and comes again on the next one.
        @Override
        public void onActivityDestroyed(Activity activity) {
            if (dialog != null && dialogActivity == activity) {
                pendingConfig = dialog.getConfig();
                pendingTheme = dialogTheme;
                dialog.dismiss();
                dialog = null;
                dialogActivity = null;
            }
        }
    };

    private ConsentController() {
    }

    /**
     * Binds the controller to the application: the answer is kept in the named preferences, and
     * the dialog shows on the application's resumed activity.
     */
    public final void init(Application application, String preferencesName) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(preferencesName, "preferencesName");
        if (this.application != application) {
            if (this.application != null) {
                this.application.unregisterActivityLifecycleCallbacks(activityCallbacks);
            }
            this.application = application;
            application.registerActivityLifecycleCallbacks(activityCallbacks);
            resumedActivity = new WeakReference<>(null);
            resolvedRequest = null;
        }
        this.preferences = new ConsentPreferences(application, preferencesName);
    }

    // Default-argument form: bit 2 of the mask takes the default preferences.
    public static void init$default(ConsentController controller, Application application, String preferencesName, int mask, Object marker) {
        if ((mask & 2) != 0) {
            preferencesName = DEFAULT_PREFERENCES;
        }
        controller.init(application, preferencesName);
    }

    /**
     * Sets where consent events go, which consent service is asked, and where the advertising id
     * comes from; then starts asking the consent service.
     */
    public final void configure(EventTracker tracker, ConsentEnvironment environment, LimitMapper limitMapper) {
        Intrinsics.checkNotNullParameter(tracker, "tracker");
        Intrinsics.checkNotNullParameter(environment, "environment");
        Intrinsics.checkNotNullParameter(limitMapper, "limitMapper");
        this.tracker = tracker;
        if (this.environment != environment) {
            resolvedRequest = null;
        }
        this.environment = environment;
        this.limitMapper = limitMapper;
        resolve();
    }

    /**
     * Shows the consent dialog with the given theme when the country's rule calls for one that the
     * player has not answered (a dialog named in the config shows even when answered). It waits
     * for the consent service's answer and for a resumed activity.
     */
    public final void showConsent(ConsentConfig config, int themeRes) {
        Intrinsics.checkNotNullParameter(config, "config");
        checkInit();
        pendingConfig = config;
        pendingTheme = themeRes;
        resolve();
        showPending();
    }

    /**
     * With notifyKept, a kept answer is given to the listener at once (onAdsConsentChanged and
     * onConsentUpdated).
     */
    public final void addListener(ConsentListener listener, boolean notifyKept) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        if (notifyKept && preferences != null && preferences.getAnsweredType() != null) {
            listener.onAdsConsentChanged(preferences.isAdsAccepted());
            listener.onConsentUpdated(preferences.isAdsAccepted() && preferences.isAnalyticsAccepted());
        }
    }

    // Default-argument form: bit 2 of the mask gives the kept answer to the listener.
    public static void addListener$default(ConsentController controller, ConsentListener listener, boolean notifyKept, int mask, Object marker) {
        if ((mask & 2) != 0) {
            notifyKept = true;
        }
        controller.addListener(listener, notifyKept);
    }

    public final void removeListener(ConsentListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        listeners.remove(listener);
    }

    /**
     * Whether the player's country calls for a consent dialog: the consent service's answer, or
     * the locale's country until it comes.
     */
    public final boolean isConsentRequired() {
        return currentRequest().getDialogType().getActionRequired();
    }

    public final ConsentStatus getConsentStatus() {
        checkInit();
        DialogType dialogType = currentRequest().getDialogType();
        return new ConsentStatus(dialogType, preferences.isAnswered(dialogType), preferences.isAdsAccepted(), preferences.isAnalyticsAccepted());
    }

    /**
     * Closes a shown dialog without an answer, drops a dialog still waiting, and stops the
     * consent service's request thread, waiting up to the given milliseconds for it.
     */
    public final void close(int awaitMillis) {
        pendingConfig = null;
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
            dialogActivity = null;
        }
        ExecutorService running = executor;
        executor = null;
        resolving = false;
        if (running != null) {
            running.shutdownNow();
            try {
                running.awaitTermination(awaitMillis, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    // Default-argument form: bit 1 of the mask does not wait.
    public static void close$default(ConsentController controller, int awaitMillis, int mask, Object marker) {
        if ((mask & 1) != 0) {
            awaitMillis = 0;
        }
        controller.close(awaitMillis);
    }

    private void checkInit() {
        if (application == null || preferences == null) {
            throw new IllegalStateException("ConsentController.init must be called first");
        }
    }

    private ConsentDialogRequest currentRequest() {
        ConsentDialogRequest request = resolvedRequest;
        return request != null ? request : CountryConfigs.INSTANCE.getCurrentCountryConfig();
    }

    private Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    private ExecutorService executor() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor(runnable -> {
                Thread thread = new Thread(runnable, "consent");
                thread.setDaemon(true);
                return thread;
            });
        }
        return executor;
    }

    // The consent service is asked once; ConsentFetcher blocks for up to 6 seconds.
    private void resolve() {
        if (resolvedRequest != null || resolving) {
            return;
        }
        resolving = true;
        final ConsentEnvironment asked = environment;
        executor().execute(() -> {
            final ConsentDialogRequest request = new ConsentFetcher().resolveConsent(asked);
            mainHandler().post(() -> {
                resolving = false;
                if (asked == environment) {
                    resolvedRequest = request;
                    showPending();
                }
            });
        });
    }

    private void showPending() {
        final ConsentConfig config = pendingConfig;
        if (config == null || preferences == null) {
            return;
        }
        boolean named = config.getDialogRequest() != null;
        final ConsentDialogRequest request = named ? config.getDialogRequest() : resolvedRequest;
        if (request == null) {
            return;
        }
        DialogType dialogType = request.getDialogType();
        if (!dialogType.getActionRequired() || (!named && preferences.isAnswered(dialogType)) || dialog != null) {
            pendingConfig = null;
            return;
        }
        Activity activity = resumedActivity.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        pendingConfig = null;
        dialogTheme = pendingTheme;
        dialogActivity = activity;
        dialog = new ConsentDialog(activity, dialogTheme, config, request, new ConsentDialog.Callback() {
            @Override
            public void onAnswered(boolean adsAccepted, boolean analyticsAccepted) {
                onDialogAnswered(request, adsAccepted, analyticsAccepted);
            }

            @Override
            public void onCancelled() {
                onDialogClosed();
            }
        });
        dialog.show();
        Map<String, String> params = new LinkedHashMap<>();
        params.put("dialog_type", dialogType.getRemoteName());
        params.put("version", String.valueOf(request.getVersion()));
        track("gdpr_dialog_shown", params, false);
    }

    private void onDialogAnswered(ConsentDialogRequest request, boolean adsAccepted, boolean analyticsAccepted) {
        dialog = null;
        dialogActivity = null;
        preferences.save(request.getDialogType(), adsAccepted, analyticsAccepted);
        Map<String, String> params = new LinkedHashMap<>();
        params.put("dialog_type", request.getDialogType().getRemoteName());
        params.put("ads", String.valueOf(adsAccepted));
        params.put("analytics", String.valueOf(analyticsAccepted));
        track("gdpr_consent_given", params, true);
        for (ConsentListener listener : listeners) {
            listener.onAdsConsentChanged(adsAccepted);
            listener.onConsentChanged(adsAccepted && analyticsAccepted);
            listener.onConsentClosed();
        }
    }

    private void onDialogClosed() {
        dialog = null;
        dialogActivity = null;
        for (ConsentListener listener : listeners) {
            listener.onConsentClosed();
        }
    }

    // The advertising id is read off the main thread, as LimitMapper asks.
    private void track(final String event, final Map<String, String> params, boolean withAdvertisingId) {
        final EventTracker eventTracker = tracker;
        if (eventTracker == null) {
            return;
        }
        final LimitMapper mapper = withAdvertisingId ? limitMapper : null;
        if (mapper == null) {
            eventTracker.track(event, params);
            return;
        }
        executor().execute(() -> {
            params.put("advertising_id", mapper.getAdvertisingId());
            eventTracker.track(event, params);
        });
    }
}
