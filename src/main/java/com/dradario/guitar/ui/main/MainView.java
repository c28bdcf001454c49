package com.dradario.guitar.ui.main;

import app.screen.list.ItemHolder;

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
}
