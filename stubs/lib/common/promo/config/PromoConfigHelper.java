// Stand-in: the maker's promo library (lib.common.promo), which can't be had: loads the remote config (falling back to the bundled asset), decodes its features, lists its in-app products, and shows the promos of the config's campaigns as events reach them.
package lib.common.promo.config;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.events.CustomPromosModule;
import app.events.EventData;
import app.events.EventListener;
import app.events.analytics.promo.PromoAnalytics;
import app.events.analytics.promo.SegmentAnalytics;
import app.events.analytics.AnalyticsSender;
import app.promo.campaign.parser.CampaignModuleParser;
import app.promo.sdk.billing.Payments;
import app.promo.sdk.campaign.CampaignModule;
import app.promo.sdk.counter.EventCounter;
import app.promo.sdk.dependencies.CoreDependencies;
import app.promo.sdk.dependencies.ServiceDependencies;
import app.promo.sdk.lifecycle.ActivityMonitor;
import app.promo.sdk.logging.Logger;
import app.promo.sdk.profile.Profile;
import app.promo.sdk.session.SessionDependencies;
import app.promo.sdk.settings.PromoSettings;
import app.promo.sdk.storage.PromoStorage;

import com.dradario.custompromos.loader.ConfigResponse;
import com.dradario.custompromos.logger.CustomPromosLogger;
import com.dradario.custompromos.session.UserActivityDatabase;
import com.dradario.custompromos.session.UserActivityTracker;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import f.sdk.config.annotation.ConfigKey;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.CompletableSubject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

import lib.core.promos.engine.PromoHost;
import lib.core.promos.engine.PromoListeners;
import lib.core.promos.engine.flow.PromoHandlerCollection;
import lib.core.promos.engine.interceptor.PromoActionInterceptor;

import lib.common.promo.model.billing.inapp.items.InAppItem;
import lib.common.promo.setup.PromoConfig;
import lib.common.promo.ui.filter.PromoFilter;

/**
 * The config is one JSON object whose members are the features by key. It is loaded once, from
 * the config url, or from the default asset when the url gives no config. Each feature is decoded
 * into the class asked for: a field is read from the entry its {@link ConfigKey} names, or from the
 * entry of its own name, and keeps its initial value when the entry is missing.
 *
 * <p>The config's "custom_promos" member (arrays "campaigns", "ad-placements", "promo-templates",
 * "segments" and "limits") becomes the campaign module. Once promo setup may proceed (the setup
 * completable completes), each event that the filter lets through goes to it on the main thread,
 * and it shows the promo the event places in the resumed activity: custom campaigns through the
 * promo flow steps set with setHandlers, interstitial campaigns through the interceptors added
 * with addInterceptor. Impressions, clicks and cancels go to analytics.
 */
public class PromoConfigHelper implements EventListener, PromoHost, lib.shared.integrations.analytics.AnalyticsProvider {
    /**
     * When set, the config is loaded from this url instead of the configured one (the local
     * config server).
     */
    public static final String CONFIG_URL_PROPERTY = "guitar.config.url";

    /** The config's in-app list: inapps.in_apps_set.value. */
    private static final String IN_APPS_KEY = "inapps";
    private static final String IN_APPS_SET_KEY = "in_apps_set";
    private static final String IN_APPS_VALUE_KEY = "value";

    // Short, so that an unreachable server soon gives way to the asset.
    private static final int CONNECT_TIMEOUT_MS = 2000;
    private static final int READ_TIMEOUT_MS = 5000;

    /** The config member that holds the campaign module's config. */
    public static final String CUSTOM_PROMOS_KEY = "custom_promos";

    private static final String TAG = "PromoConfigHelper";

    private final PromoConfig config;
    private final Gson gson;
    private final Single<JsonObject> loaded;
    private volatile ConfigResponse.Source source = ConfigResponse.Source.REMOTE;

    private final ActivityMonitor monitor;
    private final SessionDependencies session;
    private final CustomPromosLogger promosLogger = (tag, message) -> Log.w(tag, message);
    private final List<PromoActionInterceptor> interceptors = new CopyOnWriteArrayList<>();
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private volatile PromoHandlerCollection handlers = new PromoHandlerCollection();
    private volatile PromoFilter filter;
    private volatile boolean setupDone;
    private volatile CampaignModule campaigns;

    /**
     * Starts loading the config, and builds the campaign module from it once loaded; reads the
     * player's id. Promos show only after setupCompletable completes.
     */
    public PromoConfigHelper(PromoConfig config, CompletableSubject setupCompletable) {
        this.config = config;
        this.gson = new GsonBuilder().setFieldNamingStrategy(new ConfigKeyNaming()).create();

        Application application = (Application) config.getContext().getApplicationContext();
        monitor = new ActivityMonitor(application);
        new UserActivityTracker(application, UserActivityDatabase.create(application));
        PromoStorage storage = new PromoStorage(application);
        Payments payments = config.getBillingController() instanceof Payments
                ? (Payments) config.getBillingController() : () -> false;
        CoreDependencies core = new CoreDependencies(monitor.observe(), new Logger(),
                new EventCounter(storage), payments, new Profile(versionCode(application)));
        session = new SessionDependencies(core,
                new ServiceDependencies(promosLogger, config.getCrossPromo(), storage), storage,
                new PromoSettings(3, 160, true, 24), new PromoListeners());

        setupCompletable.subscribe(() -> setupDone = true);
        // The campaign module is built before the config counts as loaded (observeInitialization).
        this.loaded = Single.fromCallable(this::load).subscribeOn(Schedulers.io())
                .doOnSuccess(this::buildCampaigns).cache();
        loaded.subscribe(json -> { }, error -> Log.e(TAG, "No config", error));
        // The player's id, read once at the start.
        Single.fromCallable(config.getIdProvider()::getAppId).subscribeOn(Schedulers.io())
                .subscribe(id -> Log.d(TAG, "Player id " + id), error -> Log.e(TAG, "No player id", error));
    }

    /** Emits true once the config is loaded, false when neither the url nor the asset gave one. */
    public Observable<Boolean> observeInitialization() {
        return loaded.map(json -> true).onErrorReturnItem(false).toObservable();
    }

    /**
     * Emits the feature under key, decoded into clazz, and completes; fails when the config has
     * no such feature.
     */
    public <T> Observable<T> observeFeature(String key, Class<T> clazz) {
        return loaded.map(json -> {
            JsonElement feature = json.get(key);
            if (feature == null || !feature.isJsonObject()) {
                throw new NoSuchElementException("No feature " + key + " in the config");
            }
            return gson.fromJson(feature, clazz);
        }).toObservable();
    }

    /** The config's in-app products; waits for the config to load. */
    public List<InAppItem> getInApps() {
        JsonObject json = loaded.onErrorReturnItem(new JsonObject()).blockingGet();
        JsonElement inApps = json.get(IN_APPS_KEY);
        if (inApps == null || !inApps.isJsonObject()) {
            return Collections.emptyList();
        }
        JsonElement set = inApps.getAsJsonObject().get(IN_APPS_SET_KEY);
        if (set == null || !set.isJsonObject()) {
            return Collections.emptyList();
        }
        JsonElement items = set.getAsJsonObject().get(IN_APPS_VALUE_KEY);
        if (items == null || !items.isJsonArray()) {
            return Collections.emptyList();
        }
        return Arrays.asList(gson.fromJson(items, InAppItem[].class));
    }

    /** Which events may show a promo; without one, every event may. */
    public void setFilter(PromoFilter filter) {
        this.filter = filter;
    }

    /** The app's promo flow steps, which custom campaigns of their ids start. */
    public void setHandlers(PromoHandlerCollection handlers) {
        this.handlers = handlers;
    }

    /** Lets the interceptor take over promo actions (an interstitial campaign's impression). */
    public void addInterceptor(PromoActionInterceptor interceptor) {
        interceptors.add(interceptor);
    }

    public void removeInterceptor(PromoActionInterceptor interceptor) {
        interceptors.remove(interceptor);
    }

    /**
     * Hands the event to the campaign module on the main thread; dropped before promo setup may
     * proceed, before the module is built, or when the filter holds it back.
     */
    @Override
    public void onEvent(EventData data) {
        PromoFilter f = filter;
        if (!setupDone || (f != null && !f.accept(data.getKey()))) {
            return;
        }
        mainThread.post(() -> {
            CampaignModule module = campaigns;
            if (module != null) {
                module.onEvent(data.getKey(), data.getData(), this);
            }
        });
    }

    @Override
    public android.app.Activity getActivity() {
        return monitor.getResumedActivity();
    }

    @Override
    public PromoHandlerCollection getHandlers() {
        return handlers;
    }

    @Override
    public List<PromoActionInterceptor> getInterceptors() {
        return interceptors;
    }

    @Override
    public void onStatus(int stats) {
    }

    private JsonObject load() throws IOException {
        String url = System.getProperty(CONFIG_URL_PROPERTY, config.getConfigUrl());
        try {
            return fetch(url);
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "Config from " + url + " failed, using " + config.getDefaultConfigPath(), e);
        }
        source = ConfigResponse.Source.DEFAULT;
        try (InputStream in = config.getContext().getAssets().open(config.getDefaultConfigPath())) {
            return parse(in);
        }
    }

    /** Builds the campaign module when the config has one; a config it can't parse shows no promos. */
    private void buildCampaigns(JsonObject json) {
        JsonElement promos = json.get(CUSTOM_PROMOS_KEY);
        if (promos == null || !promos.isJsonObject()) {
            return;
        }
        try {
            CampaignModuleParser parser = new CampaignModuleParser(CustomPromosModule.createJsonConfig(),
                    CustomPromosModule.createStatsMapper(), CustomPromosModule.createPromoManager(promosLogger),
                    CustomPromosModule.createSessionSource());
            CampaignModule module = parser.parse(new JSONObject(promos.toString()), () -> session);
            AnalyticsSender sender = config.getAnalyticsSender();
            if (sender != null) {
                PromoAnalytics analytics = new PromoAnalytics(sender);
                module.setActionListener(analytics::trackPromo);
                new SegmentAnalytics(sender).trackSegments(source, module.getSegments());
            }
            campaigns = module;
        } catch (Exception e) {
            Log.e(TAG, "No campaigns", e);
        }
    }

    private static long versionCode(Application application) {
        try {
            return application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    private JsonObject fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
        connection.setReadTimeout(READ_TIMEOUT_MS);
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code);
            }
            try (InputStream in = connection.getInputStream()) {
                return parse(in);
            }
        } finally {
            connection.disconnect();
        }
    }

    private static JsonObject parse(InputStream in) throws IOException {
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonElement json = new JsonParser().parse(reader);
            if (!json.isJsonObject()) {
                throw new IOException("The config is not a JSON object");
            }
            return json.getAsJsonObject();
        }
    }

    /** A field's entry is the one its ConfigKey names, or the one of its own name. */
    private static final class ConfigKeyNaming implements FieldNamingStrategy {
        @Override
        public String translateName(java.lang.reflect.Field field) {
            ConfigKey key = field.getAnnotation(ConfigKey.class);
            return key != null ? key.value() : field.getName();
        }
    }
}
