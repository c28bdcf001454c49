// Stand-in: the maker's promo library (lib.common.promo), which can't be had: loads the remote config (falling back to the bundled asset), decodes its features and lists its in-app products.
package lib.common.promo.config;

import android.util.Log;

import app.events.EventData;
import app.events.EventListener;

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

import lib.common.promo.model.billing.inapp.items.InAppItem;
import lib.common.promo.setup.PromoConfig;
import lib.common.promo.ui.filter.PromoFilter;

/**
 * The config is one JSON object whose members are the features by key. It is loaded once, from
 * the config url, or from the default asset when the url gives no config. Each feature is decoded
 * into the class asked for: a field is read from the entry its {@link ConfigKey} names, or from the
 * entry of its own name, and keeps its initial value when the entry is missing.
 */
public class PromoConfigHelper implements EventListener {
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

    private static final String TAG = "PromoConfigHelper";

    private final PromoConfig config;
    private final Gson gson;
    private final Single<JsonObject> loaded;

    /**
     * Starts loading the config. The stand-in shows no promos, so it has no use for the signal
     * that promo setup may proceed.
     */
    public PromoConfigHelper(PromoConfig config, CompletableSubject setupCompletable) {
        this.config = config;
        this.gson = new GsonBuilder().setFieldNamingStrategy(new ConfigKeyNaming()).create();
        this.loaded = Single.fromCallable(this::load).subscribeOn(Schedulers.io()).cache();
        loaded.subscribe(json -> { }, error -> Log.e(TAG, "No config", error));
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

    /** The stand-in shows no promos, so there is nothing for the filter to hold back. */
    public void setFilter(PromoFilter filter) {
    }

    /** The stand-in shows no promos: events are received and dropped. */
    @Override
    public void onEvent(EventData data) {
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
        try (InputStream in = config.getContext().getAssets().open(config.getDefaultConfigPath())) {
            return parse(in);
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
