/*
 * Declares reactive song storage: a song list stream, update, save and removal, a download check,
 * a single-song stream with its setter, and a status stream.
 */
package app.songs;

import app.songs.model.GameSong;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface SongRepository {
    Observable<List<GameSong>> getSongs();
    Completable updateSong(GameSong song);
    Completable saveSong(GameSong song);
    Completable removeSong(GameSong song);
    Single<Boolean> isSongDownloaded(GameSong song);
    Observable<GameSong> getSong();
    io.reactivex.Completable setSong(GameSong song);
    Observable<Boolean> observeStatus();
}
