/*
 * Two environments, each carrying a base URL string that only its package-scoped getter returns.
 */
package com.dradario.gdpr.base;

public enum ConsentEnvironment {
    PROD("https://gdpr.company.example"),
    DEV("https://gdpr.company-dev.example");

    private final String url;

    ConsentEnvironment(String url) {
        this.url = url;
    }

    public final String getUrl$com_dradario_consent_base() {
        return this.url;
    }
}
