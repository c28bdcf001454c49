// Stand-in: the maker's promo library (lib.common.promo), which can't be had: the billing side a promo buys through.
package lib.common.promo.billing;

/** The stand-in shows no promos, so it asks nothing of billing. */
public interface BillingController {
}
