// Stand-in: the maker's promo SDK (app.promo.sdk), which can't be had: whether the user has a subscription, for campaigns aimed at subscribers or at the others.
package app.promo.sdk.billing;

public interface Payments {
    boolean hasSubscription();
}
