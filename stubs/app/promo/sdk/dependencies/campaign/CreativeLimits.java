// Stand-in: the maker's promo SDK (app.promo.sdk), which can't be had: the creatives (banners or pages) that campaigns have registered for loading.
package app.promo.sdk.dependencies.campaign;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class CreativeLimits {
    private final Set<String> creativeIds = new CopyOnWriteArraySet<>();

    public void register(String creativeId) {
        creativeIds.add(creativeId);
    }

    public boolean isRegistered(String creativeId) {
        return creativeIds.contains(creativeId);
    }
}
