/*
 * Acts as the level-up dialog's Callback, driving one sound asset on a Preferences2 player:
 * onShown sets it up and calls setVolume and flush, onHidden calls load, and release tears it
 * down.
 */
package com.dradario.guitar.songlist2;

import app.audio.Preferences2;

public final class LevelUpSound implements LevelUpDialog.Callback {
    private boolean prepared;
    private final Preferences2 player;

    private final void stopSound() {
        player.load("sfx/level_up.mp3");
    }

    private final void playSound() {
        // The prepared flag makes setLooping run only on the first show; release clears it, so a
        // later show repeats the setup.
        if (!prepared) {
            player.setLooping("sfx/level_up.mp3", true);
            prepared = true;
        }

        player.setVolume("sfx/level_up.mp3", 0.0D);
        player.flush("sfx/level_up.mp3");
    }

    @Override
    public void onHidden() {
        stopSound();
    }

    public final void release() {
        // Does nothing unless a show ran since construction or the last release, so a second
        // release call is a no-op.
        if (prepared) {

            player.remove("sfx/level_up.mp3");
            player.dispose();
            prepared = false;
        }
    }

    @Override
    public void onShown() {
        playSound();
    }

    public LevelUpSound(Preferences2 player) {
        this.player = player;
    }
}
