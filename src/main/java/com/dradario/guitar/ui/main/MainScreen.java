package com.dradario.guitar.ui.main;

import app.screen.list.ItemData;

import lib.core.app.share.ShareContent;

import lib.core.app.ItemSelection;

import com.dradario.gdpr.base.ConsentState;

import lib.core.ads.api.config.Track;

/**
 * Calls the main screen receives. showShareContent and hideShareContent take the same content
 * object, so the shown item can be removed later.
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

    void showShareContent(ShareContent backgroundShareContent);

    void hideShareContent(ShareContent backgroundShareContent);
}
