// Stand-in: the maker's promo engine (lib.core.promos.engine, also spelled lib.core.promo.engine in the code), which can't be had: drives a promo flow step's promo.
package lib.core.promos.engine.flow.controller;

public interface FlowController {
    /** The step did not show: the promo is gone unseen. */
    void skip();

    /** The step's screen closed with the offer taken. */
    void finish();

    /** The step's screen closed with the offer turned down. */
    void abort();
}
