package app.net.chords;

import app.net.chords.dbo.ChordDbo;

import g.a.b;
import g.a.l;

import java.util.List;

/**
 * Источник данных об аккордах
 */
public interface ChordDataSource {

    /**
     * Возвращает список всех аккордов
     */
    l<List<ChordDbo>> getChords();

    /**
     * Найти аккорд по точному значению
     */
    l<ChordDbo> findChord(List<String> chord);

    /**
     * Сохранить аккорд
     */
    b saveChord(ChordDbo chord);

}
