/*
 * Picks which consent dialog to show, and its version, from the country of the JVM default locale.
 * A fixed map from two-letter country codes to ConsentDialogRequest values is built once when the
 * class loads. The single INSTANCE exposes getCurrentCountryConfig, which reads
 * Locale.getDefault() on every call, so a later change of default locale is seen on the next
 * lookup. Countries missing from the map fall back to a NONE request.
 */
package com.dradario.gdpr.base;

import java.util.Locale;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CountryConfigs {

    /**
     * The one shared instance, assigned in the static block; the private constructor prevents any
     * other.
     */
    public static final CountryConfigs INSTANCE;

    /**
     * Keys are upper-case ISO country codes as returned by Locale.getCountry(). The EU and EEA
     * countries, Switzerland and the UK map to GDPR with its own version, and US maps to CCPA
     * version 0. Any country not listed gets no dialog. The same request instance is returned on
     * every lookup.
     */
    private static final Map<String, ConsentDialogRequest> countryConfigs = MapsKt.mapOf(TuplesKt.to("AT", new ConsentDialogRequest(DialogType.GDPR, Integer.valueOf(14))), TuplesKt.to("BE", new ConsentDialogRequest(DialogType.GDPR, Integer.valueOf(13))), TuplesKt.to("BG", new ConsentDialogRequest(DialogType.GDPR, Integer.valueOf(14))), TuplesKt.to("HR", new ConsentDialogRequest(DialogType.GDPR, Integer.valueOf(16))), TuplesKt.to("CY", new ConsentDialogRequest(DialogType.GDPR, Integer.valueOf(14))), TuplesKt.to("CZ", new ConsentDialogRequest(DialogType.GDPR, Integer.valueOf(15))), TuplesKt.to("DK", new ConsentDialogRequest(DialogType.GDPR, Integer.valueOf(13))), TuplesKt.to("EE", new ConsentDialogRequest(DialogType.GDPR, Integer.valueOf(13))), TuplesKt.to("FI", new ConsentDialogRequest(DialogType.GDPR, Integer.valueOf(13))), TuplesKt.to("FR", new ConsentDialogRequest(DialogType.GDPR, Integer.valueOf(15))), TuplesKt.to("DE", new ConsentDialogRequest(DialogType.GDPR, Integer.valueOf(16))), TuplesKt.to("GR", new ConsentDialogRequest(DialogType.GDPR, Integer.valueOf(15))), TuplesKt.to("HU", new ConsentDialogRequest(DialogType.GDPR, Integer.valueOf(16))), TuplesKt.to("IS", new ConsentDialogRequest(DialogType.GDPR, Integer.valueOf(13))), TuplesKt.to("IE", new ConsentDialogRequest(DialogType.GDPR, Integer.valueOf(16))), TuplesKt.to("IT", new ConsentDialogRequest(DialogType.GDPR, Integer.valueOf(14))), TuplesKt.to("LV", new ConsentDialogRequest(DialogType.GDPR, Integer.valueOf(13))), TuplesKt.to("LI", new ConsentDialogRequest(DialogType.GDPR, Integer.valueOf(16))), TuplesKt.to("LT", new ConsentDialogRequest(DialogType.GDPR, Integer.valueOf(16))), TuplesKt.to("LU", new ConsentDialogRequest(DialogType.GDPR, Integer.valueOf(16))), TuplesKt.to("MT", new ConsentDialogRequest(DialogType.GDPR, Integer.valueOf(16))), TuplesKt.to("NO", new ConsentDialogRequest(DialogType.GDPR, Integer.valueOf(13))), TuplesKt.to("PL", new ConsentDialogRequest(DialogType.GDPR, Integer.valueOf(13))), TuplesKt.to("PT", new ConsentDialogRequest(DialogType.GDPR, Integer.valueOf(13))), TuplesKt.to("RO", new ConsentDialogRequest(DialogType.GDPR, Integer.valueOf(16))), TuplesKt.to("SK", new ConsentDialogRequest(DialogType.GDPR, Integer.valueOf(16))), TuplesKt.to("SI", new ConsentDialogRequest(DialogType.GDPR, Integer.valueOf(15))), TuplesKt.to("ES", new ConsentDialogRequest(DialogType.GDPR, Integer.valueOf(13))), TuplesKt.to("SE", new ConsentDialogRequest(DialogType.GDPR, Integer.valueOf(13))), TuplesKt.to("CH", new ConsentDialogRequest(DialogType.GDPR, Integer.valueOf(16))), TuplesKt.to("NL", new ConsentDialogRequest(DialogType.GDPR, Integer.valueOf(16))), TuplesKt.to("GB", new ConsentDialogRequest(DialogType.GDPR, Integer.valueOf(13))), TuplesKt.to("US", new ConsentDialogRequest(DialogType.CCPA, Integer.valueOf(0))));

    static {
        // Static initialisers run in textual order, so the map above is already filled when
        // INSTANCE is assigned.
        CountryConfigs countryConfigs2 = new CountryConfigs();
        INSTANCE = countryConfigs2;
    }

    private CountryConfigs() {
    }

    /**
     * Never returns null: a listed country yields its shared map entry and any other country
     * yields the NONE fallback.
     */
    public final ConsentDialogRequest getCurrentCountryConfig() {
        Locale locale = Locale.getDefault();
        // A null default locale throws here instead of failing later on getCountry().
        Intrinsics.checkNotNullExpressionValue(locale, "locale");
        // The lookup is an exact, case-sensitive key match. Example: a default locale of de_DE
        // gives "DE" and the GDPR request with version 16, while fr_CA gives "CA", which is
        // absent, so get returns null.
        ConsentDialogRequest consentDialogRequest = (ConsentDialogRequest) countryConfigs.get(locale.getCountry());
        // The fallback is built fresh on each call, unlike map hits, which share one instance.
        // NONE has actionRequired false, so the caller receives no dialog that needs user action.
        return consentDialogRequest != null ? consentDialogRequest : new ConsentDialogRequest(DialogType.NONE, Integer.valueOf(0));
    }
}
