// Stand-in: the maker's promo engine (lib.core.promos.engine, also spelled lib.core.promo.engine in the code), which can't be had: a step of the promo flow: the app's own promo that a custom campaign of the same id starts (also spelled f.core.events.custom.promo.handlers.PromoHandler).
package lib.core.promos.engine.flow.step;

import lib.core.promos.engine.config.types.PromoFlowConfig;
import lib.core.promos.engine.flow.controller.FlowController;

public interface PromoFlowStep {
    /** The custom type of the campaigns this step shows. */
    String getPromoId();

    void start(PromoFlowConfig promoConfig, FlowController flowController);
}
