package app.net.songs;

import app.net.songs.dbo.GameSongDbo;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

/**
 * Репозиторий, дающий доступ ко всей информации о треках (из БД)
 */
public interface SongDataSource {

    /**
     * Возвращает список всех песен
     */
    Observable<List<GameSongDbo>> getSongs();

    /**
     * Deletes the songs with these hashes; returns Completable, the same type the save methods return, not a
     * song list like getSongs.
     */
    Completable deleteSongs(List<String> hashes);

    /**
     * Сохранить список песен
     */
    Completable saveSongs(List<GameSongDbo> songs);

    /**
     * Сохранить песню
     */
    Completable saveSong(GameSongDbo song);
}
