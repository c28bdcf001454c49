package com.dradario.guitar.finishscreen;

import java.io.File;
import java.util.List;

import com.dradario.guitar.playback.event.NoteEvent;
import com.dradario.guitar.score.feedback.ScoreTracker;

import g.a.b;
import g.a.l;
import lib.core.game.Optional;
import app.audio.GuitarTone;
import app.songs.model.GameSong;
import app.screen.list.ItemMarker;
import midi.MidiFile;

/**
 * Data source for the finish screen: instruments, song loading and saving, results, speed and
 * playback control.
 */
public interface FinishScreenModel extends ItemMarker {
    l<List<GuitarTone>> getInstruments();

    l<MidiFile> getMidiFile();

    l<Float> getTempo();

    l<NoteEvent> loadInstrument();

    l<Optional<GameSong>> loadSong(GameSong song);

    void pauseSong();

    void resumeSong();

    l<Boolean> observeCompleted();

    b saveSong(GameSong song);

    b saveResult(GameSong song, ScoreTracker result);

    l<ScoreTracker> loadSongResult(int playerId);

    l<GameSong> getSong();

    b setSpeed(float speed);

    int getScore();

    void release();

    boolean isSoundEnabled();

    l<File> getSongFile();

    /**
     * Takes the caller's update step along with the song to update.
     */
    b updateSong(GameSong song, b updateCompletable);
}
