package com.dradario.guitar.songlist2;

import shared.game.core.audio.SoundPlayer;

public final class LevelUpSound implements LevelUpDialog.Callback {
    private boolean prepared;
    private final SoundPlayer player;

    private final void stopSound() {
        player.stop("sfx/level_up.mp3");
    }

    private final void playSound() {
        // The sound is loaded once, on the first show; prepared also tells release whether
        // anything needs unloading.
        if (!prepared) {
            player.load("sfx/level_up.mp3", true);
            prepared = true;
        }

        // Rewinding makes every show play the sound from its start.
        player.seek("sfx/level_up.mp3", 0.0D);
        player.play("sfx/level_up.mp3");
    }

    @Override
    public void onHidden() {
        stopSound();
    }

    public final void release() {
        // Unload and dispose happen only if something was loaded.
        if (prepared) {

            player.unload("sfx/level_up.mp3");
            player.dispose();
            prepared = false;
        }
    }

    @Override
    public void onShown() {
        playSound();
    }

    public LevelUpSound(SoundPlayer player) {
        this.player = player;
    }
}
