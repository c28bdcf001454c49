/*
 * Holds an ExitDialogView through ItemHolder and receives start, stop, back-press and URL-open
 * calls.
 */
package com.dradario.guitar.songlist2;

import app.screen.list.ItemHolder;

public interface ExitDialogPresenter extends ItemHolder<ExitDialogView> {

    void onStart();

    void onStop();

    boolean onBackPressed();

    void onOpenUrl(String uri);
}
