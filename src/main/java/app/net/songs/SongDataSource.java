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
    l<List<GameSongDbo>> getSongs2();

    /**
     * Takes a list of song hashes and returns b, the same type the save methods return, not a song
     * list like getSongs2.
     */
    b findSongs(List<String> hashes);

    /**
     * Сохранить список песен
     */
    b saveSongs(List<GameSongDbo> songs);

    /**
     * Сохранить песню
     */
    b saveSong(GameSongDbo song);
}
