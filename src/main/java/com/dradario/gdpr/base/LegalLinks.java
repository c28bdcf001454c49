/*
 * Serializable holder for a privacy-policy URL and a terms URL. The only concrete subtype shown is
 * the DefaultLegalLinks singleton with fixed values.
 */
package com.dradario.gdpr.base;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class LegalLinks implements Serializable {

    private final String privacyPolicyUrl;

    private final String termsUrl;

    /**
     * The name argument is accepted but not stored, so only the two URLs can be read afterwards.
     */
    private LegalLinks(String name, String privacyPolicyUrl, String termsUrl) {
        this.privacyPolicyUrl = privacyPolicyUrl;
        this.termsUrl = termsUrl;
    }

    public final String getPrivacyPolicyUrl() {
        return this.privacyPolicyUrl;
    }

    public final String getTermsUrl() {
        return this.termsUrl;
    }

    public LegalLinks(String name, String privacyPolicyUrl, String termsUrl, DefaultConstructorMarker marker) {
        this(name, privacyPolicyUrl, termsUrl);
    }

    public static final class DefaultLegalLinks extends LegalLinks {
        /**
         * Single shared instance, whose private constructor supplies the fixed name and both URLs.
         */
        public static final DefaultLegalLinks INSTANCE = new DefaultLegalLinks();
        private DefaultLegalLinks() {
            super("ExampleCo", "https://company.example/privacy-policy/", "https://company.example/terms-of-service/", (DefaultConstructorMarker)null);
        }
    }
}
