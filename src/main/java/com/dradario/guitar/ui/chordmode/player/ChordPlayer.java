/*
 * Thin wrapper over an AudioEngine for chord mode. playChord initialises the engine and loads the
 * given tones, playString plays the note stored for a string index, and release disposes the
 * engine.
 */
package com.dradario.guitar.ui.chordmode.player;

import app.audio.AudioEngine;
import app.audio.GuitarTone;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ChordPlayer {
    @NotNull private final Integer[] stringNotes;
    private final AudioEngine player;

    public final void release() {
        this.player.dispose();
    }

    public final void playChord(@NotNull List<? extends GuitarTone> instruments) {
        Intrinsics.checkNotNullParameter(instruments, "instruments");
        this.player.init();
        AudioEngine.AudioEngineDefaults.loadInstruments(this.player, instruments, null, 2, null);
    }

    public static void playString$default(ChordPlayer chordPlayer, int sIndex, GuitarTone instrument, int velocity, int mask, Object marker) {
        // Bit 4 of mask is set when a caller left velocity out, which then defaults to 127.
        if ((mask & 4) != 0) {
            velocity = 127;
        }

        chordPlayer.playString(sIndex, instrument, velocity);
    }

    public final void playString(int sIndex, @NotNull GuitarTone instrument, int velocity) {
        Intrinsics.checkNotNullParameter(instrument, "instrument");
        this.player.playNote(this.stringNotes[sIndex], instrument, velocity);
    }

    public ChordPlayer(@NotNull AudioEngine player) {
        Intrinsics.checkNotNullParameter(player, "player");
        this.player = player;
        // One note per string index from 0 to 5. playString indexes this array directly, so any
        // other index throws ArrayIndexOutOfBoundsException.
        this.stringNotes = new Integer[]{64, 59, 55, 50, 45, 40};
    }
}
