package com.dradario.support.analytics;

/**
 * What happens on the FAQ screen: it was opened, and which of its tabs or links was tapped.
 */
public interface FaqActions {
    void trackManageLinkTap();

    void trackManageTabTap();

    void trackFaqOpened();

    void trackCancelLinkTap();

    void trackCancelTabTap();
}
