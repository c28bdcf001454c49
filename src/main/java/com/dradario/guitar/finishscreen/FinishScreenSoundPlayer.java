/*
 * Plays the finish-screen audio through three collaborators: musicPlayer for effect files and the
 * current song file, midiPlayer for instruments, and a ChordPlayer built on that same midiPlayer.
 * Effect paths and volumes are fixed in the static finishSounds list, with drumstickSound kept
 * apart. currentFile, set by loadFile, is the only mutable state; methods that use it skip their
 * call, or return 0 or false, while it is null. As a FinishListener, onFinish and restart act on
 * the drumstick; as a PlaybackListener, onStart, onStop and onReset each flush one fixed effect
 * file.
 */
package com.dradario.guitar.finishscreen;

import java.util.ArrayList;
import java.util.List;

import com.dradario.guitar.q.j.widgets.PlaybackListener;
import com.dradario.guitar.ui.chordmode.player.ChordPlayer;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.audio.AudioEngine;
import app.audio.GuitarTone;
import app.audio.LoadCallback;
import app.audio.Preferences2;

public final class FinishScreenSoundPlayer implements PlaybackListener, FinishListener {
    /**
     * Every effect and current-file call goes here, keyed by the file path string.
     */
    private final Preferences2 musicPlayer;
    private final AudioEngine midiPlayer;
    private final ChordPlayer chordModePlayer;
    /**
     * loadFile(null, ...) clears it, after which the current-file methods do nothing.
     */
    private String currentFile;
    private static final Sound drumstickSound;
    private static final ArrayList<Sound> finishSounds;

    public final void stopCurrentFile() {
        String currentFile = this.currentFile;
        if (currentFile != null) {
            musicPlayer.load(currentFile);
        }
    }

    @Override
    public void onFinish() {
        playDrumstick();
    }

    @Override
    public void onStart() {
        musicPlayer.flush("sfx/finish_screen/star_fadein.mp3");
    }

    @Override
    public void onStop() {
        musicPlayer.flush("sfx/finish_screen/star_fuzzz.mp3");
    }

    @Override
    public void onReset() {
        musicPlayer.flush("sfx/finish_screen/point_sound.mp3");
    }


    @Override
    public void restart() {
        resetDrumstick();
    }

    /**
     * Runs in this order: finish sounds and drumstick first, then midiPlayer.dispose, then the
     * current file, and last the ChordPlayer that was built on midiPlayer.
     */
    public final void release() {
        resetAll();
        midiPlayer.dispose();
        playCurrentFile();
        chordModePlayer.release();
    }

    public final float getProgress() {
        String currentFile = this.currentFile;
        // Ratio of the two per-file values times 100; for example, 30 and 120 give 25.0. A zero
        // second value yields Infinity or NaN under float division, not an exception.
        return currentFile != null ? this.musicPlayer.getFloatValue(currentFile) / this.musicPlayer.getFloat(currentFile) * 100 : 0.0F;
    }

    public final boolean isPlaying() {
        String currentFile = this.currentFile;
        return currentFile != null ? this.musicPlayer.contains(currentFile) : false;
    }

    /**
     * midiPlayer.init is called on every load, before the list is passed. Load errors reach the
     * error function through ErrorListener, and the same list goes to chordModePlayer.playChord.
     */
    public final void loadInstruments(List<? extends GuitarTone> instrument, Function0<Unit> error) {
        this.midiPlayer.init();
        this.midiPlayer.loadInstruments(instrument, new FinishScreenSoundPlayer.ErrorListener(error));
        this.chordModePlayer.playChord(instrument);
    }

    public void startDrumstick() {
        fadeInDrumstick();
    }

    public final void pauseCurrentFile() {
        String currentFile = this.currentFile;
        if (currentFile != null) {
            this.musicPlayer.reset(currentFile);
        }

    }

    private final void playApplause() {
        this.musicPlayer.flush("sfx/finish_screen/applause.mp3");
    }

    /**
     * Sets the drumstick volume to 0 between load and flush; startDrumstick later turns looping on
     * and calls fadeIn with its 1.0 volume.
     */
    private final void resetDrumstick() {
        Sound sound = drumstickSound;
        this.musicPlayer.load(sound.getFile());
        this.musicPlayer.setVolume(sound.getFile(), 0.0D);
        this.musicPlayer.flush(sound.getFile());
    }

    /**
     * fadeInSounds runs first over all six finish sounds, so fireworks, applause and guitar riff
     * are each flushed after their looping and fadeIn are set.
     */
    public final void playFinishSounds() {
        this.fadeInSounds();
        this.playFireworks();
        this.playApplause();
        this.playGuitarRiff();
    }

    private final void playFireworks() {
        this.musicPlayer.flush("sfx/finish_screen/fireworks.mp3");
    }

    private final void playGuitarRiff() {
        this.musicPlayer.flush("sfx/finish_screen/guitar_riff.mp3");
    }

    public final void highlightChord(int chord, GuitarTone instrument) {
        this.chordModePlayer.playString(chord, instrument, 38);
    }

    private final void fadeInDrumstick() {
        Sound sound = drumstickSound;
        this.musicPlayer.setLooping(sound.getFile(), true);
        this.musicPlayer.fadeIn(sound.getFile(), sound.getVolume());
    }

    /**
     * The action is passed with the file current at call time, so call loadFile first or the
     * action is dropped.
     */
    public final void setOnCompletion(Function0<Unit> action) {
        String currentFile = this.currentFile;
        if (currentFile != null) {
            this.musicPlayer.getOrPut(currentFile, action);
        }
    }

    /**
     * Stores the path even when null; looping is only set for a non-null path.
     */
    public final void loadFile(String file, boolean looping) {
        this.currentFile = file;
        if (file != null) {
            this.musicPlayer.setLooping(file, looping);
        }
    }

    /**
     * Drumstick first, then load followed by remove for each finish sound in list order.
     */
    public final void resetAll() {
        playDrumstick();
        for (Sound sound : finishSounds) {
            this.musicPlayer.load(sound.getFile());
            this.musicPlayer.remove(sound.getFile());
        }

    }

    /**
     * Each sound fades to its own level; for example, applause goes to 0.28 and point_sound to
     * 0.2.
     */
    private final void fadeInSounds() {
        for (Sound sound : finishSounds) {
            this.musicPlayer.setLooping(sound.getFile(), true);
            this.musicPlayer.fadeIn(sound.getFile(), sound.getVolume());
        }

    }

    private final void playDrumstick() {
        String file = drumstickSound.getFile();
        this.musicPlayer.load(file);
        this.musicPlayer.remove(file);
    }

    public final void playCurrentFile() {
        String currentFile = this.currentFile;
        if (currentFile != null) {
            this.musicPlayer.remove(currentFile);
        }

    }

    public final void resumeCurrentFile() {
        String currentFile = this.currentFile;
        if (currentFile != null) {
            this.musicPlayer.save(currentFile);
        }

    }

    public final void setCurrentVolume(double volume) {
        String currentFile = this.currentFile;
        if (currentFile != null) {
            this.musicPlayer.setVolume(currentFile, volume);
        }
    }

    static {
        // The order here is the order in which resetAll and fadeInSounds touch the sounds.
        finishSounds = CollectionsKt.arrayListOf(new FinishScreenSoundPlayer.Sound[]{new FinishScreenSoundPlayer.Sound("sfx/finish_screen/applause.mp3", 0.28F), new FinishScreenSoundPlayer.Sound("sfx/finish_screen/fireworks.mp3", 0.7F), new FinishScreenSoundPlayer.Sound("sfx/finish_screen/guitar_riff.mp3", 0.7F), new FinishScreenSoundPlayer.Sound("sfx/finish_screen/star_fadein.mp3", 0.56F), new FinishScreenSoundPlayer.Sound("sfx/finish_screen/star_fuzzz.mp3", 0.7F), new FinishScreenSoundPlayer.Sound("sfx/finish_screen/point_sound.mp3", 0.2F)});
        // Mask 2 selects the default volume, so the 0.0F is ignored and the drumstick gets 1.0.
        drumstickSound = new FinishScreenSoundPlayer.Sound("sfx/drumstick.mp3", 0.0F, 2, null);
    }

    public FinishScreenSoundPlayer(Preferences2 musicPlayer, AudioEngine midiPlayer) {
        this.musicPlayer = musicPlayer;
        this.midiPlayer = midiPlayer;
        this.chordModePlayer = new ChordPlayer(this.midiPlayer);
    }

    /**
     * Adapts a Kotlin function to LoadCallback: onError runs the interface default first and then
     * the action, and success is ignored.
     */
    private static final class ErrorListener implements LoadCallback {
        private final Function0<Unit> errorAction;

        @Override
        public void onError(Throwable error) {
            LoadCallback.LoadCallbackDefaults.onError(this, error);
            this.errorAction.invoke();
        }

        @Override
        public void onSuccess() {
        }

        public ErrorListener(Function0<Unit> errorAction) {
            this.errorAction = errorAction;
        }
    }

    /**
     * A file path and volume pair; equality uses Float.compare, so NaN equals NaN while 0.0 and
     * -0.0 differ.
     */
    private static final class Sound {
        private final String file;
        private final float volume;

        public final String getFile() {
            return this.file;
        }

        public final float getVolume() {
            return this.volume;
        }

        public Sound(String file, float volume) {
            this.file = file;
            this.volume = volume;
        }

        // Uses the default volume of 1.0 when bit 2 of mask is set.
        public Sound(String file, float volume, int mask, DefaultConstructorMarker marker) {
            this(file, (mask & 2) != 0 ? 1.0F : volume);
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof FinishScreenSoundPlayer.Sound) {
                    FinishScreenSoundPlayer.Sound other = (FinishScreenSoundPlayer.Sound)o;
                    if (Intrinsics.areEqual(this.file, other.file) && Float.compare(this.volume, other.volume) == 0) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            String file = this.file;
            int result = (file != null ? file.hashCode() : 0) * 31;
            return result + Float.floatToIntBits(this.volume);
        }

        @Override
        public String toString() {
            String file = this.file;
            return "Sound(file=" + file + ", volume=" + this.volume + ")";
        }
    }
}
