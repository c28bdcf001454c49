package com.dradario.guitar.ui.subscriptions;

import android.content.Context;

/** The screen's Java-side start, which Kotlin can't name (its static field and nested class share the name Companion). */
final class SubscriptionsStart {
    private SubscriptionsStart() {
    }

    static void start(Context context) {
        SubscriptionsActivity.Companion.start(context);
    }
}
