/*
 * The calls that drive the main screen's display: errors, loading, levels, music, notices,
 * settings, tracks, consent, URLs and share content.
 */
package com.dradario.guitar.ui.main;

import app.screen.list.ItemData;

import app.screens.Screen2;

import lib.core.game.ItemSelection;

import com.dradario.gdpr.base.ConsentState;

import lib.core.ads.api.config.Track;

/**
 * Calls the main screen receives. showShareContent and hideShareContent take the same screen,
 * the one now shown.
 */
public interface MainScreen extends ItemData {

    void showError(String text);

    void hideLoading();

    void showMain();

    void showLevel(int levelNumber);

    void setMusicEnabled(boolean isEnabled);

    void showNotice(String text, boolean needAnyway);

    void showSettingsPanel(ItemSelection settings);

    void onHideEvents();

    void showTrack(Track track);

    void showConsent(ConsentState consent_state);

    void showUrl(String url);

    void showShareContent(Screen2 backgroundShareContent);

    void hideShareContent(Screen2 backgroundShareContent);
}
