package com.dradario.moreapps.model.entity;

import java.io.Serializable;

import app.events.KeyProvider;

/**
 * The more-apps entry of the remote config. It travels in intents and fragment arguments, hence
 * Serializable.
 */
public final class MoreAppsFeature implements KeyProvider, Serializable {
    public static final String KEY = "more_apps";

    private boolean showBackButton;

    @Override
    public String getKey() {
        return KEY;
    }

    /**
     * Whether the more-apps screen shows its own back button.
     */
    public final boolean getShowBackButton() {
        return showBackButton;
    }

    public final void setShowBackButton(boolean showBackButton) {
        this.showBackButton = showBackButton;
    }
}
