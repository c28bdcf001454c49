package app.songs;

import app.songs.model.GameSong;

import g.a.b;
import g.a.l;
import g.a.t;

import java.util.List;

/**
 * Songs are passed whole, and GameSong equality covers every field, including the mutable scores.
 */
public interface SongRepository {
    l<List<GameSong>> getSongs();
    b updateSong(GameSong song);
    b saveSong(GameSong song);
    b removeSong(GameSong song);
    t<Boolean> isSongDownloaded(GameSong song);
    l<GameSong> getSong();
    io.reactivex.Completable setSong(GameSong song);
    l<Boolean> observeStatus();
}
