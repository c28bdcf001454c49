/*
 * Actions the mode screen sends to its presenter: pick solo or chord, then play.
 */
package com.dradario.guitar.choosemode;

import app.screen.list.ItemHolder;

public interface ChooseModePresenter extends ItemHolder<ChooseModeView> {

    void selectSoloMode();

    void play();

    void selectChordMode();
}
