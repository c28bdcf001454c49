/*
 * Re-exports five view ids of the card layout from the library's R, so that other code refers to
 * them through this class.
 */
package com.dradario.subscriptions.res;

import com.dradario.subscriptions.R;

/**
 * The view ids of the library's card layout.
 */
public final class ResId {
    public static final int tv_title = R.id.tv_title;
    public static final int tv_price = R.id.tv_price;
    public static final int tv_get = R.id.tv_get;
    public static final int tv_special_offer = R.id.tv_special_offer;
    public static final int borders = R.id.borders;

    private ResId() {
    }
}
