package com.dradario.gdpr.android.controller;

import com.dradario.gdpr.base.DialogType;

import kotlin.jvm.internal.Intrinsics;

/**
 * The consent in force: the dialog the player's country calls for, and the kept answer (answered
 * is false while the player has not answered that dialog).
 */
public final class ConsentStatus {

    private final DialogType dialogType;

    private final boolean answered;

    private final boolean adsAccepted;

    private final boolean analyticsAccepted;

    public ConsentStatus(DialogType dialogType, boolean answered, boolean adsAccepted, boolean analyticsAccepted) {
        Intrinsics.checkNotNullParameter(dialogType, "dialogType");
        this.dialogType = dialogType;
        this.answered = answered;
        this.adsAccepted = adsAccepted;
        this.analyticsAccepted = analyticsAccepted;
    }

    public final DialogType getDialogType() {
        return this.dialogType;
    }

    public final boolean getAnswered() {
        return this.answered;
    }

    public final boolean getAdsAccepted() {
        return this.adsAccepted;
    }

    public final boolean getAnalyticsAccepted() {
        return this.analyticsAccepted;
    }

    /**
     * True while the country's rule calls for a dialog that the player has not answered.
     */
    public final boolean getActionRequired() {
        return this.dialogType.getActionRequired() && !this.answered;
    }

    /**
     * True when every purpose was accepted.
     */
    public final boolean getAccepted() {
        return this.adsAccepted && this.analyticsAccepted;
    }
}
