/*
 * Holds the three texts of an onboarding screen (a button title, a description and a title), each
 * filled from the config key in its annotation and read through plain getters.
 */
package com.dradario.guitar.ui.onboarding.features;

import f.sdk.config.annotation.ConfigEntry;
import f.sdk.config.annotation.ConfigKey;

public final class OnboardingContent {
    @ConfigKey("btn_title")
    @ConfigEntry
    private String buttonTitle;
    @ConfigKey("description")
    @ConfigEntry
    private String description;
    @ConfigKey("title")
    @ConfigEntry
    private String title;

    public final String getButtonTitle() {
        return this.buttonTitle;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getTitle() {
        return this.title;
    }
}
