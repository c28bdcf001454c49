package com.dradario.gdpr.android.controller;

import com.dradario.gdpr.base.ConsentDialogRequest;
import com.dradario.gdpr.base.ConsentMode;
import com.dradario.gdpr.base.ConsentState;
import com.dradario.gdpr.base.LegalLinks;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * What one consent dialog shows: the app's name, how it may be left, the legal links, the privacy
 * settings' partner links, and optionally a dialog to show in place of the consent service's
 * answer (null: the country's rule decides).
 */
public final class ConsentConfig {

    private final String appName;

    private final ConsentMode mode;

    private final LegalLinks legalLinks;

    private final ConsentState consentState;

    private final ConsentDialogRequest dialogRequest;

    public ConsentConfig(String appName, ConsentMode mode, LegalLinks legalLinks, ConsentState consentState, ConsentDialogRequest dialogRequest) {
        Intrinsics.checkNotNullParameter(appName, "appName");
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(legalLinks, "legalLinks");
        Intrinsics.checkNotNullParameter(consentState, "consentState");
        this.appName = appName;
        this.mode = mode;
        this.legalLinks = legalLinks;
        this.consentState = consentState;
        this.dialogRequest = dialogRequest;
    }

    // Default-argument constructor: bit 16 of the mask leaves the dialog request unset.
    public ConsentConfig(String appName, ConsentMode mode, LegalLinks legalLinks, ConsentState consentState, ConsentDialogRequest dialogRequest, int mask, DefaultConstructorMarker marker) {
        this(appName, mode, legalLinks, consentState, (mask & 16) != 0 ? null : dialogRequest);
    }

    public final String getAppName() {
        return this.appName;
    }

    public final ConsentMode getMode() {
        return this.mode;
    }

    public final LegalLinks getLegalLinks() {
        return this.legalLinks;
    }

    public final ConsentState getConsentState() {
        return this.consentState;
    }

    public final ConsentDialogRequest getDialogRequest() {
        return this.dialogRequest;
    }
}
