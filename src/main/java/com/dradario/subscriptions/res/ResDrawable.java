/*
 * Re-exports the library's one drawable id as a constant of this class.
 */
package com.dradario.subscriptions.res;

import com.dradario.subscriptions.R;

/**
 * The library's drawable resources.
 */
public final class ResDrawable {
    public static final int ic_subscription_card_bg = R.drawable.ic_subscription_card_bg;

    private ResDrawable() {
    }
}
