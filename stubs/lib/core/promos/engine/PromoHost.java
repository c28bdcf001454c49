// Stand-in: the maker's promo engine (lib.core.promos.engine, also spelled lib.core.promo.engine in the code), which can't be had: where a promo shows: the activity in front, the app's promo flow steps and its action interceptors.
package lib.core.promos.engine;

import android.app.Activity;

import java.util.List;

import lib.core.promos.engine.flow.PromoHandlerCollection;
import lib.core.promos.engine.interceptor.PromoActionInterceptor;

public interface PromoHost {
    /** The resumed activity, or null when none is. */
    Activity getActivity();

    PromoHandlerCollection getHandlers();

    List<PromoActionInterceptor> getInterceptors();
}
