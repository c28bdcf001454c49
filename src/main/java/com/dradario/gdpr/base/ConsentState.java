package com.dradario.gdpr.base;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * The privacy settings the consent dialog shows: the advertising partners' links and the analytics
 * partners' links, each in config order.
 */
public final class ConsentState {

    private final List<LinkItem> advtLinks;

    private final List<LinkItem> analyticsLinks;

    public ConsentState(List<LinkItem> advtLinks, List<LinkItem> analyticsLinks) {
        Intrinsics.checkNotNullParameter(advtLinks, "advtLinks");
        Intrinsics.checkNotNullParameter(analyticsLinks, "analyticsLinks");
        this.advtLinks = advtLinks;
        this.analyticsLinks = analyticsLinks;
    }

    public final List<LinkItem> getAdvtLinks() {
        return this.advtLinks;
    }

    public final List<LinkItem> getAnalyticsLinks() {
        return this.analyticsLinks;
    }
}
