package com.dradario.guitar.finishscreen;

import com.dradario.guitar.q.j.widgets.PlaybackListener;

import app.screen.list.ItemHolder;

/**
 * Also receives string events as a StringsWidget.StringsListener. getSoundPlayer exposes playback
 * callbacks.
 */
public interface FinishScreenPresenter extends ItemHolder<FinishScreenView>, StringsWidget.StringsListener {

    void onStart();
    void onStop();
    void onResume();
    void onPause();
    void onNextClick();
    void onBack();
    void onRetry();
    void onShare();
    boolean onBackPressed();
    void showFinish();
    void hideFinish();
    void setStars(int count);
    float getProgress();
    PlaybackListener getSoundPlayer();
}
