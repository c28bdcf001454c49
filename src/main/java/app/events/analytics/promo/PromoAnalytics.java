/*
 * Reports promo interactions as analytics events through an injected AnalyticsSender. Each
 * PromoAction is looked up in a fixed name table, and an action without an entry sends nothing.
 * Otherwise the promo's own analytics parameters are copied, stamped with the current device time
 * and sent.
 */
package app.events.analytics.promo;

import com.dradario.custompromos.promos.promo.PromoAction;

import app.events.analytics.AnalyticsSender;
import lib.core.promos.engine.config.PromoConfig;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

public final class PromoAnalytics {
    private final Map<PromoAction, String> promoNames;
    private final AnalyticsSender sender;
    public static final PromoFactory Companion = new PromoFactory();


    public PromoAnalytics(AnalyticsSender analyticsSender) {
        this.sender = analyticsSender;
        // PROMO_CANCELED is reported under the name PROMO_CLOSED; any other action has no name
        // here and is dropped by trackPromo.
        this.promoNames = MapsKt.mapOf(TuplesKt.to(PromoAction.PROMO_IMPRESSION, "PROMO_IMPRESSION"), TuplesKt.to(PromoAction.PROMO_CLICKED, "PROMO_CLICKED"), TuplesKt.to(PromoAction.PROMO_CANCELED, "PROMO_CLOSED"));
    }

    private final Map<String, String> buildParams(PromoConfig promoConfig) {
        // A fresh LinkedHashMap keeps the config's parameter order and leaves the config's map
        // unchanged; a config key named device_time is overwritten by the timestamp.
        Map<String, String> params = new LinkedHashMap<>();
        params.putAll(promoConfig.getAnalyticsParams());
        String key = "device_time";
        long time = System.currentTimeMillis();
        String value = String.valueOf(time);
        params.put(key, value);
        return params;
    }

    public final void trackPromo(PromoAction promoAction, PromoConfig promoConfig) {
        String name = this.promoNames.get(promoAction);
        if (name != null) {
            AnalyticsSender sender1 = sender;
            Map<String, String> params = buildParams(promoConfig);
            sender1.sendEvent(name, params);

        }

    }

    public static final class PromoFactory {
        private PromoFactory() {}
    }
}
