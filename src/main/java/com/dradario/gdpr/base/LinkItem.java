package com.dradario.gdpr.base;

import kotlin.jvm.internal.Intrinsics;

/**
 * A partner's privacy link in the privacy settings: the title shown and the url it opens.
 */
public final class LinkItem {

    private final String title;

    private final String url;

    public LinkItem(String title, String url) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(url, "url");
        this.title = title;
        this.url = url;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUrl() {
        return this.url;
    }
}
