// Stand-in: the maker's promo library (lib.common.promo, its event filter also spelled lib.core.promo.engine.events.EventMatcher in the code): which events may show a promo.
package lib.common.promo.ui.filter;

public interface PromoFilter {
    boolean accept(String eventName);
}
