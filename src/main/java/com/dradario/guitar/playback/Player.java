/*
 * Plays a MIDI file on a background thread by turning elapsed wall-clock time into ticks and
 * releasing each track's events once their tick is reached. reset() re-parses non-note tracks
 * through MidiTrackParser and builds one Track cursor per track. start() spawns runLoop, which
 * polls every few milliseconds, advances position, feeds due events to dispatch and stops when no
 * track has events left. dispatch updates tempo and time signature and forwards NoteEvents to the
 * listeners, which also hear the count-in and the end of the run.
 */
package com.dradario.guitar.playback;

import com.dradario.guitar.playback.event.NoteEvent;
import com.dradario.guitar.chart.MidiTrackParser;

import midi.MidiFile;
import lib.core.midi.event.TimedEvent;
import lib.core.midi.event.MidiEvent;
import lib.core.midi.event.meta.NoteOnEvent;
import lib.core.midi.event.meta.TimeSignatureEvent;
import lib.core.midi.util.ByteUtils;
import lib.core.midi.util.Sequencer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;

class Player {

    private final MidiTrackParser trackSource;
    private Track[] tracks;
    private MidiFile song;
    /**
     * tempo is read as microseconds per quarter note and resolution as ticks per quarter note;
     * both feed ByteUtils.toBeats, whose result is added to position.
     */
    private int resolution, tempo;
    /**
     * Playback position in ticks, fractional part kept; takeDue compares it with event ticks, and
     * reset puts it back to 0.
     */
    private double position;
    private volatile boolean running;
    private long lastTime;
    private List<PlaybackListener> listeners;
    private Sequencer sequencer;


    Player(final MidiFile song) {
        trackSource = new MidiTrackParser(song);
        init(song);
    }

    /**
     * getClass().equals matches exact classes only, so subclasses of NoteOnEvent or
     * TimeSignatureEvent update neither tempo nor signature, while any NoteEvent still reaches the
     * listeners.
     */
    private void dispatch(final MidiEvent event) {
        if (event.getClass().equals(NoteOnEvent.class)) {
            tempo = ((NoteOnEvent) event).getMpqn();
        } else if (event.getClass().equals(TimeSignatureEvent.class)) {

            // A numerator of 1 is taken as the sequencer still holding its initial signature, so
            // the first signature is applied silently and only later changes re-dispatch the
            // sequencer. The recursive call ends because Sequencer is neither of the matched
            // classes.
            boolean isInitialTimeSig = sequencer.getNumerator() == 1;
            sequencer.setTimeSignature((TimeSignatureEvent) event);
            if (!isInitialTimeSig) {
                dispatch(sequencer);
            }

        }
        if (event instanceof NoteEvent) {
            notifyNote((NoteEvent) event);
        }
    }

    /**
     * A track counts as not yet parsed when it is empty or its first event is not a NoteEvent.
     */
    private boolean isNotNoteTrack(midi.Track track) {
        TreeSet<MidiEvent> events = track.getEvents();
        return (events.isEmpty() || !(events.first() instanceof NoteEvent));
    }

    private void notifyCountIn(boolean completed) {
        for (PlaybackListener listener : listeners)
            listener.onCountIn(completed);
    }

    private void notifyRunning(boolean completed) {
        for (PlaybackListener listener : listeners)
            listener.onRunning(completed);
    }

    /**
     * Runs on the thread from start(); it ends only when the running flag is cleared by stop() or
     * reset(), or when every track has returned all its events.
     */
    private void runLoop() {
        long rate = 8, dt, curtime;
        double delta, pos;
        // True when starting from the beginning, false when resuming from a position of at least
        // one tick.
        notifyCountIn(position < 1);

        boolean completed = false;
        lastTime = System.currentTimeMillis();
        while (running) {
            curtime = System.currentTimeMillis();
            dt = curtime - lastTime;
            // Polls about every 8 ms; sleeping the remainder avoids a busy loop.
            if (dt < rate) {
                sleep(rate - dt);
                continue;
            }

            delta = ByteUtils.toBeats(dt, tempo, resolution);
            // lastTime is left unchanged when the step is under one tick, so elapsed time keeps
            // growing until at least a whole tick is due instead of being lost.
            if (delta < 1) continue;

            if (sequencer.advance(delta)) {
                dispatch(sequencer);
            }

            lastTime = curtime;
            position += delta;
            pos = position;
            boolean hasPendingEvents = false;
            for (int t = 0; t < tracks.length; ++t) {
                Track track = tracks[t];

                if (track.hasPending()) {
                    // Tracks are processed in index order, so events sharing a tick on different
                    // tracks fire by track index.
                    for (MidiEvent event : track.takeDue(pos))
                        dispatch(event);

                    // Playback ends on the first step after which no track has an unreturned
                    // event.
                    hasPendingEvents |= track.hasPending();
                }
            }

            if (!hasPendingEvents) {
                completed = true;
                break;
            }
        }

        // Cleared on both exits so start() can launch a fresh loop; listeners then learn whether
        // the run reached the end (true) or was stopped (false).
        running = false;

        notifyRunning(completed);
    }

    private void notifyNote(NoteEvent event) {
        for (PlaybackListener listener : listeners) listener.onNote(event);
    }

    private void init(final MidiFile song) {
        this.song = song;
        // 500000 microseconds per quarter note is the MIDI default tempo of 120 BPM, used until a
        // tempo event arrives.
        this.tempo = 500000;
        this.resolution = song.getTicksPerQuarterNote();
        // The loop thread walks the listeners while play() may clear them on another thread.
        this.listeners = new CopyOnWriteArrayList<>();
        this.sequencer = new Sequencer(new TimeSignatureEvent(), resolution);

        reset();
    }

    /**
     * Interruptions are swallowed; the loop stops only through the running flag.
     */
    private void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (Exception e) {
            /* Intentionally blank */
        }
    }

    /**
     * True once the loop has advanced at least part of a tick, and it stays true after the run
     * ends until reset().
     */
    public boolean hasStarted() {
        return position > 0;
    }

    void addListener(PlaybackListener listener) {
        listeners.add(listener);
    }

    /**
     * Rewinds to the start and rebuilds every Track cursor from the song's current events;
     * clearing running also ends a live loop on its next check.
     */
    public void reset() {
        running = false;
        position = 0;
        sequencer.setTimeSignature(new TimeSignatureEvent());

        ArrayList<midi.Track> tracks = song.getTracks();
        for (int i = 0; i < tracks.size(); ++i) {
            midi.Track track = tracks.get(i);
            if (isNotNoteTrack(track)) {
                // Once the parsed events start with a NoteEvent, a later reset skips parsing this
                // track again.
                track.setEvents(new TreeSet<>(trackSource.parseTrack(track, i)));
            }
        }

        // The array is sized once from the song's track count; song never changes after init, so
        // later resets refill the same slots.
        if (this.tracks == null) this.tracks = new Track[tracks.size()];

        for (int i = 0; i < tracks.size(); ++i)
            this.tracks[i] = new Track(tracks.get(i));
    }

    /**
     * Starts playback on a new thread.
     * Does nothing if the player is already running.
     */
    public synchronized void start() {
        if (running) {
            return;
        }
        // Setting the flag inside the synchronized method before spawning the thread keeps two
        // concurrent start() calls from launching two loops.
        running = true;
        new Thread(this::runLoop).start();
    }

    public synchronized void stop() {
        // The loop notices on its next iteration, so one more step may still dispatch events.
        running = false;
    }

    /**
     * Removes registered listeners
     */
    void clearListeners() {
        listeners.clear();
    }


    /**
     * Walks one track's events in tick order, keeping only tempo and channel events; NoteEvent is
     * a TimedEvent, so notes stay.
     */
    private class Track {

        /**
         * Iterator over a filtered copy of the track's events; next holds the first event not yet
         * returned, or null once all are returned.
         */
        private Iterator<MidiEvent> events;
        private ArrayList<MidiEvent> pending;
        private MidiEvent next;

        Track(midi.Track track) {
            List<MidiEvent> events;
            TreeSet<MidiEvent> eventSet;

            eventSet = track.getEvents();
            events = new ArrayList<>();
            for (MidiEvent event : eventSet)
                if (event instanceof NoteOnEvent || event instanceof TimedEvent)
                    events.add(event);

            this.events = events.iterator();
            pending = new ArrayList<>();
            if (this.events.hasNext())
                next = this.events.next();
        }

        /**
         * Reuses one list, so the result is valid only until the next call. Example: with ticks 0,
         * 240 and 480 left, takeDue(300) returns the first two and leaves 480 as next.
         */
        ArrayList<MidiEvent> takeDue(double time) {
            pending.clear();
            while (next != null && next.getTick() <= time) {
                pending.add(next);
                if (events.hasNext())
                    next = events.next();
                else
                    next = null;
            }
            return pending;
        }

        boolean hasPending() {
            return next != null;
        }
    }
}
