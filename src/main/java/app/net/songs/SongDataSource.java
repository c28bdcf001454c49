package app.net.songs;

import app.net.songs.dbo.GameSongDbo;

import g.a.b;
import g.a.l;

import java.util.List;

/**
 * Репозиторий, дающий доступ ко всей информации о треках (из БД)
 */
public interface SongDataSource {

    /**
     * Возвращает список всех песен
     */
    l<List<GameSongDbo>> getSongs();

    /**
     * Deletes the songs with these hashes; returns b, the same type the save methods return, not a
     * song list like getSongs.
     */
    b deleteSongs(List<String> hashes);

    /**
     * Сохранить список песен
     */
    b saveSongs(List<GameSongDbo> songs);

    /**
     * Сохранить песню
     */
    b saveSong(GameSongDbo song);
}
