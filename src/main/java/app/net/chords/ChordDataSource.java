package app.net.chords;

import app.net.chords.dbo.ChordDbo;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

/**
 * Источник данных об аккордах
 */
public interface ChordDataSource {

    /**
     * Возвращает список всех аккордов
     */
    Observable<List<ChordDbo>> getChords();

    /**
     * Найти аккорд по точному значению
     */
    Observable<ChordDbo> findChord(List<String> chord);

    /**
     * Сохранить аккорд
     */
    Completable saveChord(ChordDbo chord);

}
