/*
 * Immutable value describing one onboarding screen: image, title, description, an optional
 * condition text, button label, whether it is the trial page, whether its trial switch is enabled,
 * and an animation timeout. Equality, hash and string form cover all eight fields. A second
 * constructor fills selected fields with defaults chosen by a bit mask.
 */
package com.dradario.guitar.onboarding.page;

import android.net.Uri;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OnboardingPage {
    private final String btnTitle;
    private final CharSequence condition;
    private final CharSequence description;
    private final Uri imageUri;
    private final boolean isTrial;
    /**
     * Defaults to 1000 when the mask constructor is called with bit 128 set.
     */
    private final long timeOutAnimation;
    private final CharSequence title;
    private final boolean trialSwitchEnabled;

    public OnboardingPage(Uri imageUri, CharSequence title, CharSequence description, CharSequence condition, String btnTitle, boolean isTrial, boolean trialSwitchEnabled, long timeOutAnimation) {
        this.imageUri = imageUri;
        this.title = title;
        this.description = description;
        this.condition = condition;
        this.btnTitle = btnTitle;
        this.isTrial = isTrial;
        this.trialSwitchEnabled = trialSwitchEnabled;
        this.timeOutAnimation = timeOutAnimation;
    }

    public final String getBtnTitle() {
        return this.btnTitle;
    }

    public final CharSequence getDescription() {
        return this.description;
    }

    public final Uri getImageUri() {
        return this.imageUri;
    }

    public final long getTimeOutAnimation() {
        return this.timeOutAnimation;
    }

    public final CharSequence getTitle() {
        return this.title;
    }

    public final boolean getTrialSwitchEnabled() {
        return this.trialSwitchEnabled;
    }

    public final boolean isTrial() {
        return this.isTrial;
    }

    // Uses default values for the parameters whose bit is set in mask
    public OnboardingPage(Uri imageUri, CharSequence title, CharSequence description, CharSequence condition, String btnTitle, boolean isTrial, boolean trialSwitchEnabled, long timeOutAnimation, int mask, DefaultConstructorMarker marker) {
        // Each bit picks one argument: 8 sets condition to null, 32 sets isTrial to false, 64 sets
        // trialSwitchEnabled to false, and 128 sets timeOutAnimation to 1000. Other bits change
        // nothing, so image, title, description and button title always pass through. For example,
        // mask 232 (8+32+64+128) applies all four defaults, while mask 8 only nulls the condition.
        // The marker argument is never read.
        this(imageUri, title, description, (mask & 8) != 0 ? null : condition, btnTitle, (mask & 32) != 0 ? false : isTrial, (mask & 64) != 0 ? false : trialSwitchEnabled, (mask & 128) != 0 ? 1000L : timeOutAnimation);
    }

    @Override
    public boolean equals(Object o) {
        // Identity returns true at once; otherwise the other object must be an OnboardingPage with
        // every field equal. Intrinsics.areEqual treats two nulls as equal and otherwise calls
        // equals, so CharSequence fields compare by their concrete type: a String never equals a
        // non-String CharSequence with the same text.
        if (this != o) {
            if (o instanceof OnboardingPage) {
                OnboardingPage other = (OnboardingPage) o;
                if (Intrinsics.areEqual(this.imageUri, other.imageUri) && Intrinsics.areEqual(this.title, other.title)
                        && Intrinsics.areEqual(this.description, other.description)
                        && Intrinsics.areEqual(this.condition, other.condition)
                        && Intrinsics.areEqual(this.btnTitle, other.btnTitle) && this.isTrial == other.isTrial
                        && this.trialSwitchEnabled == other.trialSwitchEnabled
                        && this.timeOutAnimation == other.timeOutAnimation) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Uri imageUri = this.imageUri;
        // Combines the same fields as equals with multiplier 31, with nulls counting as 0 and
        // booleans as 1 or 0, so equal pages hash alike.
        int result = (imageUri != null ? imageUri.hashCode() : 0) * 31;
        CharSequence title = this.title;
        result = (result + (title != null ? title.hashCode() : 0)) * 31;
        CharSequence description = this.description;
        result = (result + (description != null ? description.hashCode() : 0)) * 31;
        CharSequence condition = this.condition;
        result = (result + (condition != null ? condition.hashCode() : 0)) * 31;
        String btnTitle = this.btnTitle;
        result = (result + (btnTitle != null ? btnTitle.hashCode() : 0)) * 31;
        result = (result + (this.isTrial ? 1 : 0)) * 31;
        result = (result + (this.trialSwitchEnabled ? 1 : 0)) * 31;
        return result + Long.hashCode(this.timeOutAnimation);
    }

    @Override
    public String toString() {
        return new StringBuilder().append("Page(imageUri=").append(this.imageUri).append(", title=").append(this.title)
                .append(", description=").append(this.description).append(", condition=").append(this.condition)
                .append(", btnTitle=").append(this.btnTitle).append(", isTrial=").append(this.isTrial)
                .append(", trialSwitchEnabled=").append(this.trialSwitchEnabled).append(", timeOutAnimation=")
                .append(this.timeOutAnimation).append(")").toString();
    }
}
