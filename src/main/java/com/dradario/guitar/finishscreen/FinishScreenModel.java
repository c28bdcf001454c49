/*
 * Finish-screen data and playback contract. Song, MIDI file, tempo, instruments, note events and
 * stored results arrive as RxJava Observables, and writes such as saving, speed changes and song
 * updates return Completables. Pause, resume, score and release are plain calls.
 */
package com.dradario.guitar.finishscreen;

import java.io.File;
import java.util.List;

import com.dradario.guitar.playback.event.NoteEvent;
import com.dradario.guitar.score.feedback.ScoreTracker;

import io.reactivex.Completable;
import io.reactivex.Observable;
import lib.core.game.Optional;
import app.audio.GuitarTone;
import app.songs.model.GameSong;
import app.screen.list.ItemMarker;
import midi.MidiFile;

public interface FinishScreenModel extends ItemMarker {
    Observable<List<GuitarTone>> getInstruments();

    Observable<MidiFile> getMidiFile();

    Observable<Float> getTempo();

    Observable<NoteEvent> loadInstrument();

    Observable<Optional<GameSong>> loadSong(GameSong song);

    void pauseSong();

    void resumeSong();

    Observable<Boolean> observeCompleted();

    Completable saveSong(GameSong song);

    Completable saveResult(GameSong song, ScoreTracker result);

    /**
     * Results are looked up by an int player id rather than by song.
     */
    Observable<ScoreTracker> loadSongResult(int playerId);

    Observable<GameSong> getSong();

    Completable setSpeed(float speed);

    int getScore();

    void release();

    boolean isSoundEnabled();

    Observable<File> getSongFile();

    Completable updateSong(GameSong song, Completable updateCompletable);
}
