/*
 * Captures SubscriptionsActivity as a generic type argument for Kodein TypeToken lookups.
 */
package com.dradario.guitar.ui.subscriptions;

import com.github.salomonbrys.kodein.TypeReference;

public final class ActivityTypeRef extends TypeReference<SubscriptionsActivity> {
}
