// Stand-in: the maker's promo engine (lib.core.promos.engine), which can't be had: the config of a notice promo.
package lib.core.promos.engine.config.types;

import java.util.Map;

import lib.core.promos.engine.config.PromoConfig;
import lib.core.promos.engine.config.PromoRules;

/** The notice's title, text and close button. */
public final class NotificationConfig extends PromoConfig {
    private final String title;
    private final String message;
    private final String closeButtonText;

    public NotificationConfig(String promoId, Map<String, String> analyticsParams, PromoRules rules, String title, String message, String closeButtonText) {
        super(promoId, analyticsParams, rules);
        this.title = title;
        this.message = message;
        this.closeButtonText = closeButtonText;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getCloseButtonText() {
        return closeButtonText;
    }
}
