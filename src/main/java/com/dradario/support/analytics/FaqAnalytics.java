/*
 * Turns FAQ screen interactions into analytics events sent through the given Analyst. The manage
 * and cancel taps each share one event name per topic and differ only in the parameter key,
 * link_tapped or tab_tapped, whose value is always "1". Opening the FAQ logs an event with no
 * parameters.
 */
package com.dradario.support.analytics;

import f.sdk.analytics.Analyst;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.TuplesKt;

public final class FaqAnalytics implements FaqActions {
  private final Analyst analyst;

  public FaqAnalytics(Analyst analyst) {
    // A null analyst fails here at construction rather than at the first event.
    Intrinsics.checkNotNullParameter(analyst, "analyst");

    this.analyst = analyst;
  }

  @Override public void trackManageLinkTap() {
    analyst.logEvent("FAQ_manage_subs", MapsKt.mapOf(TuplesKt.to("link_tapped", "1")));
  }

  @Override public void trackManageTabTap() {
    analyst.logEvent("FAQ_manage_subs", MapsKt.mapOf(TuplesKt.to("tab_tapped", "1")));
  }

  @Override public void trackFaqOpened() {
    analyst.logEvent("FAQ_opened");
  }

  @Override public void trackCancelLinkTap() {
    analyst.logEvent("FAQ_cancel_subs", MapsKt.mapOf(TuplesKt.to("link_tapped", "1")));
  }

  @Override public void trackCancelTabTap() {
    analyst.logEvent("FAQ_cancel_subs", MapsKt.mapOf(TuplesKt.to("tab_tapped", "1")));
  }
}
