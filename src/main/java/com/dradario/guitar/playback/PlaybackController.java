/*
 * Keeps one Player at a time: play() discards the current one and starts a new Player for the
 * given file, while stop, resume and release act on whichever player is current.
 */
package com.dradario.guitar.playback;

import midi.MidiFile;

public final class PlaybackController {

    private Player player;

    private Player createPlayer(MidiFile file, PlaybackListener listener) {
        Player player = new Player(file);
        player.addListener(listener);
        return player;
    }

    private void releasePlayer(Player player) {
        if (player != null) {
            player.clearListeners();
            player.stop();
        }
    }

    public final void stop() {
        if (player != null) player.stop();
    }

    public final void play(MidiFile file, PlaybackListener listener) {
        // The old player's listeners are cleared before it stops, so its loop thread cannot report
        // notes or completion to the previous listener.
        releasePlayer(player);
        player = createPlayer(file, listener);

        if (player != null) player.start();
    }

    public final void resume() {
        Player player = this.player;
        // A player whose position is still zero has never run, so resume leaves it idle.
        if (player != null && player.hasStarted()) player.start();
    }

    public final void release() {
        releasePlayer(player);
    }
}
