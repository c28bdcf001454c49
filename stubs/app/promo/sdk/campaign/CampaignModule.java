// Stand-in: the maker's promo SDK (app.promo.sdk), which can't be had: the campaign module: shows the config's campaigns' promos as events reach their placements.
package app.promo.sdk.campaign;

import app.segment.Segment;

import com.dradario.custompromos.promos.promo.PromoAction;

import java.util.List;
import java.util.Map;

import lib.core.promos.engine.PromoHost;
import lib.core.promos.engine.config.PromoConfig;

public interface CampaignModule {

    interface ActionListener {
        void onPromoAction(PromoAction action, PromoConfig config);
    }

    /** Counts the event for the promos' placements, and shows the first promo it places that may show. */
    void onEvent(String eventName, Map<String, String> params, PromoHost host);

    /** The user's segments, as the config names them. */
    List<Segment> getSegments();

    /** Hears each impression, click and cancel. */
    void setActionListener(ActionListener listener);
}
