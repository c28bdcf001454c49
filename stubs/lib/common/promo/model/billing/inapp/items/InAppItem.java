// Stand-in: the maker's promo library (lib.common.promo), which can't be had: an in-app product the config names.
package lib.common.promo.model.billing.inapp.items;

import f.sdk.config.annotation.ConfigKey;

/** One entry of the config's in-app list: the product id and its product type. */
public final class InAppItem {
    @ConfigKey("product_id")
    private String id;
    @ConfigKey("product_type")
    private String value;

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }
}
