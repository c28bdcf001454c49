/*
 * Plays a chord as two strums through an AudioEngine, scheduling one note per sounding string on a
 * single Timer. The constructor initializes the engine and loads the acoustic tone so later notes
 * can play. Each playStrings call first cancels tasks still pending from the previous call, so
 * repeated presses restart the strum instead of overlapping it.
 */
package com.dradario.guitar.chordfinder;

import app.audio.AudioEngine;
import app.audio.GuitarTone;
import app.chords.model.GuitarString;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.collections.CollectionsKt;

public final class ChordPlayer {
    private final Timer timer;
    private final List<NoteTask> scheduledTasks;
    /**
     * Base pitch per string position, added to the fret number: position 1 at fret 3 gives 59 + 3
     * = 62. The strings list must have at most six entries or the lookup runs past the array.
     */
    private final Integer[] openStringPitches;
    private final AudioEngine notePlayer;

    private final void cancelScheduled() {
        Iterator<NoteTask> iterator = this.scheduledTasks.iterator();

        while (iterator.hasNext()) {
            iterator.next().cancel();
        }

        this.scheduledTasks.clear();
    }

    public final void playStrings(List<GuitarString> strings) {
        this.cancelScheduled();
        Iterator<GuitarString> iterator = strings.iterator();
        int index = 0;

        while (iterator.hasNext()) {
            GuitarString string = iterator.next();
            int nextIndex = index + 1;
            // A muted string gets no notes, but its index still advances so the other strings keep
            // their timing slots.
            if (string.getSound() != GuitarString.Sound.MUTE) {
                int note = this.openStringPitches[index].intValue() + string.getFret();
                // first pass strums slowly from the last string, second pass quickly from the first one
                float strumDuration = strings.size() * 0.22F;
                // With six strings, index 5 starts at 0 s and index 0 at 5 × 0.22 = 1.1 s, so the
                // first pass runs from the last string back to the first.
                float firstDelay = (strings.size() - 1 - index) * 0.22F;
                NoteTask firstTask = new NoteTask(note);
                float millis = 1000L;
                this.timer.schedule(firstTask, (long) (firstDelay * millis));
                NoteTask secondTask = new NoteTask(note);
                // The second pass starts after 6 × 0.22 = 1.32 s and steps 11 ms per string: index
                // 0 at 1.32 s, index 5 at 1.375 s.
                this.timer.schedule(secondTask, (long) ((index * 0.011F + strumDuration) * millis));
                this.scheduledTasks.add(firstTask);
                this.scheduledTasks.add(secondTask);
            }
            index = nextIndex;
        }

    }

    public ChordPlayer(AudioEngine notePlayer) {
        this.notePlayer = notePlayer;
        this.openStringPitches = new Integer[]{64, 59, 55, 50, 45, 40};
        this.timer = new Timer();
        this.scheduledTasks = new ArrayList<>();
        this.notePlayer.init();
        AudioEngine.AudioEngineDefaults.loadInstruments(this.notePlayer, CollectionsKt.listOf(GuitarTone.ACOUSTIC), null, 2, null);
    }

    private final class NoteTask extends TimerTask {
        private int midiNote;

        @Override
        public void run() {
            ChordPlayer.this.notePlayer.playNote(this.midiNote, GuitarTone.ACOUSTIC, 100);
        }

        public NoteTask(int midiNote) {
            this.midiNote = midiNote;
        }
    }
}
