package com.dradario.guitar.songlist2;

/**
 * The level-up dialog's callbacks: it was shown, it was hidden.
 */
public interface LevelUpDialog {

    interface Callback {
        void onShown();

        void onHidden();
    }
}
