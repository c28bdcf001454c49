// Stand-in: the maker's promo engine (lib.core.promos.engine, also spelled lib.core.promo.engine in the code), which can't be had: lets the app take over a promo's action (an interstitial campaign's impression becomes an ad).
package lib.core.promos.engine.interceptor;

import com.dradario.custompromos.promos.promo.PromoAction;

import lib.core.promos.engine.config.PromoConfig;

public abstract class PromoActionInterceptor {

    public enum Result {
        /** The interceptor does the action and reports through the flow controller. */
        ACTION_CONSUMED,
        /** The interceptor leaves the action alone. */
        ACTION_IGNORED
    }

    /** How an interceptor that consumed an action reports what became of the promo. */
    public interface FlowController {
        /** The promo was seen. */
        void markShown();

        /** The promo is done; the flow goes on. */
        void proceed();

        /** The promo ended early (it failed or was cut short). */
        void cancel();
    }

    public abstract Result intercept(PromoAction promoAction, PromoConfig promoConfig, FlowController flowController);
}
