/*
 * Re-exports the styleable array of the card view and the indices of its five attributes.
 */
package com.dradario.subscriptions.res;

import com.dradario.subscriptions.R;

/**
 * The attributes of SubscriptionCardView (app:sc_*).
 */
public final class ResStyleable {
    /**
     * This array is passed to obtainStyledAttributes. The index constants below point into it, so
     * they are only valid against a TypedArray obtained with this array.
     */
    public static final int[] SubscriptionCardView = R.styleable.SubscriptionCardView;
    public static final int SubscriptionCardView_sc_title = R.styleable.SubscriptionCardView_sc_title;
    public static final int SubscriptionCardView_sc_price = R.styleable.SubscriptionCardView_sc_price;
    public static final int SubscriptionCardView_sc_color = R.styleable.SubscriptionCardView_sc_color;
    public static final int SubscriptionCardView_sc_titleTextSize = R.styleable.SubscriptionCardView_sc_titleTextSize;
    public static final int SubscriptionCardView_sc_priceTextSize = R.styleable.SubscriptionCardView_sc_priceTextSize;

    private ResStyleable() {
    }
}
