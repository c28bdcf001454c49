/*
 * Finish-screen view extended with tutorial tip messages, a note hint over a string range and a
 * call to clear the tutorial UI.
 */
package com.dradario.guitar.tutorial;

import com.dradario.guitar.finishscreen.FinishScreenView;

public interface TutorialView extends FinishScreenView {
    void showWelcome();
    void showNoteHint(int startString, int endString);
    void showSwipeTip();
    void clearTutorialUi();
    void showPickTip();
    void showMelodyTip();
    void showHoldTip();
    void showTapTip();
    void showMissTip(int missCount);
    void showHitTip(int hitCount);
    void showCongrats();
}
