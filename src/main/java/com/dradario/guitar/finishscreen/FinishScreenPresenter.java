/*
 * Presenter contract bound to a FinishScreenView through ItemHolder: it takes lifecycle, button,
 * back-press and pause events and drives the finish, star and progress display.
 */
package com.dradario.guitar.finishscreen;

import com.dradario.guitar.q.j.widgets.PlaybackListener;

import app.screen.list.ItemHolder;

/**
 * Also receives string events as a StringsPresenter.StringsListener. getSoundPlayer exposes
 * playback callbacks.
 */
public interface FinishScreenPresenter extends ItemHolder<FinishScreenView>, StringsPresenter.StringsListener {

    void onResume();
    void onPause();
    void onNextClick();
    void onBack();
    void onRetry();
    void onShare();
    boolean onBackPressed();
    void showFinish();
    void hideFinish();
    void showStars();
    void onPauseRequested();
    void setStars(int count);
    float getProgress();
    PlaybackListener getSoundPlayer();
}
