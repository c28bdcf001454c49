package com.dradario.gdpr.android.controller;

/**
 * Receives the player's consent answers. Each call comes on the main thread.
 */
public interface ConsentListener {

    /**
     * The player answered the consent dialog; accepted is true only when every purpose was
     * accepted.
     */
    void onConsentChanged(boolean accepted);

    /**
     * The consent dialog closed, answered or not.
     */
    void onConsentClosed();

    /**
     * The consent to personalised ads: the player's answer, or the kept one when the listener is
     * added.
     */
    void onAdsConsentChanged(boolean accepted);

    /**
     * The kept answer, given to a listener when it is added (accepted as in onConsentChanged).
     */
    void onConsentUpdated(boolean accepted);
}
