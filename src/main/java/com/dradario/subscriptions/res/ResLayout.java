/*
 * Re-exports the library's one layout id as a constant of this class.
 */
package com.dradario.subscriptions.res;

import com.dradario.subscriptions.R;

/**
 * The library's layout resources.
 */
public final class ResLayout {
    public static final int view_subscription_card = R.layout.view_subscription_card;

    private ResLayout() {
    }
}
