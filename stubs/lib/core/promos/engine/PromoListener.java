// Stand-in: the maker's promo engine (lib.core.promos.engine, also spelled lib.core.promo.engine in the code), which can't be had: hears what becomes of a promo being shown.
package lib.core.promos.engine;

import com.dradario.custompromos.promos.promo.PromoAction;

public interface PromoListener {
    /** The promo was seen (impression), accepted (clicked) or turned down (canceled). */
    void onAction(PromoAction action);

    /** The promo is gone; another may show. */
    void onClosed();
}
