/*
 * Captures AnalyticsSender as a generic type argument for Kodein TypeToken lookups.
 */
package com.dradario.guitar.ui.subscriptions;

import app.events.analytics.AnalyticsSender;
import com.github.salomonbrys.kodein.TypeReference;

public final class AnalyticsTypeRef extends TypeReference<AnalyticsSender> {
}
