/*
 * Callbacks the presenter uses to show which mode card is highlighted.
 */
package com.dradario.guitar.choosemode;

import app.screen.list.ItemData;

public interface ChooseModeView extends ItemData {

    void showSoloSelected();

    void showChordSelected();

}
