/*
 * Re-exports the library's one dimension id as a constant of this class.
 */
package com.dradario.subscriptions.res;

import com.dradario.subscriptions.R;

/**
 * The library's dimension resources.
 */
public final class ResDimen {
    public static final int subscription_card_border_size = R.dimen.subscription_card_border_size;

    private ResDimen() {
    }
}
