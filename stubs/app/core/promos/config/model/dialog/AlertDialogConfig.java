// Stand-in: the maker's promo engine (app.core.promos), which can't be had: the config of an alert dialog promo.
package app.core.promos.config.model.dialog;

import java.util.Map;

import lib.core.promos.engine.config.PromoConfig;
import lib.core.promos.engine.config.PromoRules;

/** The alert's title, text and buttons. */
public final class AlertDialogConfig extends PromoConfig {
    private final String title;
    private final String message;
    private final String positiveButtonText;
    private final String negativeButtonText;

    public AlertDialogConfig(String promoId, Map<String, String> analyticsParams, PromoRules rules, String title, String message, String positiveButtonText, String negativeButtonText) {
        super(promoId, analyticsParams, rules);
        this.title = title;
        this.message = message;
        this.positiveButtonText = positiveButtonText;
        this.negativeButtonText = negativeButtonText;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getPositiveButtonText() {
        return positiveButtonText;
    }

    public String getNegativeButtonText() {
        return negativeButtonText;
    }
}
