package com.dradario.guitar.ui.main;

import app.screen.list.ItemHolder;
import app.screens.Screen2;

/**
 * Actions the main view exposes. showScore takes the total before the level.
 */
public interface MainView extends ItemHolder<MainScreen> {

    void onStart();

    void onStop();

    void showSettings();

    void showShop();

    void showPlay();

    void showFeedback();

    void showRate();

    void showLogin();

    void showLogout();

    void showShare();

    void showScore(int total, int level);

    void setLoading(boolean isLoading);

    void setEnabled(boolean isEnabled);

    boolean onBackPressed();

    void showPlayButton();

    void showMenu();

    /** The consent dialog's answer: analytics follow it. */
    void onConsentChanged(boolean accepted);

    /** The consent dialog closed. */
    void onConsentClosed();

    /** The ads are prepared (or failed to be): the start-up goes on to the first screen. */
    void onActionCompleted();

    /** The top bar's support button. */
    void onPrimaryClick();

    /** The top bar's FAQ button. */
    void onSecondaryClick();

    /** A screen that the side menu opens. */
    void showScreen(Screen2 screen);

    /** Whether a deep link's offer (the PRO link) is available. */
    void onDeepLinkAvailabilityChanged(boolean available);
}
