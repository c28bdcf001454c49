package com.dradario.support;

import app.events.KeyProvider;

/**
 * The support entry of the remote config: the support e-mail address and the FAQ page url. Either
 * may be missing (null), and then the main screen shows nothing for it.
 */
public final class SupportFeature implements KeyProvider {
    public static final String KEY = "support";

    private String email;
    private String faqUrl;

    @Override
    public String getKey() {
        return KEY;
    }

    public final String getEmail() {
        return email;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final String getFaqUrl() {
        return faqUrl;
    }

    public final void setFaqUrl(String faqUrl) {
        this.faqUrl = faqUrl;
    }
}
