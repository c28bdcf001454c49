/*
 * View contract for the split screen: close and back handling, plus showing and hiding loading.
 */
package com.dradario.guitar.splitscreen;

import app.screen.list.ItemHolder;

public interface SplitScreenView extends ItemHolder<SongbookView> {
    void onCloseClicked();

    boolean onBackPressed();

    void hideLoading();

    void showLoading();
}
