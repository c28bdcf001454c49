/*
 * Connects the chord data source to the business Chord model. Reads turn stored rows into Chord
 * objects through the injected ChordMapper, while lookups and saves turn model values into stored
 * form through a ModelMapper built in the constructor. Each method only wraps the data source's
 * reactive stream, so no work happens until something subscribes.
 */
package com.dradario.guitar.chord.data;

import com.dradario.guitar.chords.mapper.ChordMapper;
import com.dradario.guitar.chords.mapper.ModelMapper;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

import app.net.chords.ChordDataSource;
import app.net.chords.dbo.ChordDbo;
import app.chords.ChordRepository;
import app.chords.model.Chord;
import app.chords.model.GuitarString;

/**
 * Этим классом производится трансформация между данными, сохранёнными в Db, и бизнес-моделями.
 */
public final class DbChordRepository implements ChordRepository {

    private final ChordDataSource dbRepository;
    private final ModelMapper queryMapper;
    private final ChordMapper dbMapper;

    public DbChordRepository(ChordDataSource dbRepository, ChordMapper fromDbMapper) {
        this.dbRepository = dbRepository;
        this.dbMapper = fromDbMapper;
        this.queryMapper = new ModelMapper();
    }

    @Override
    public Observable<List<Chord>> getChords() {
        // Splits each emitted list into single rows, maps every row to a Chord, then gathers them
        // back into one list. toList emits only when the source completes, so a source that never
        // completes never produces a list.
        return dbRepository.getChords()
                .flatMapIterable(ChordListConverter.INSTANCE)
                .map(new Function<ChordDbo, Chord>() {
                    @Override
                    public final Chord apply(ChordDbo it) {
                        return dbMapper.toChord(it);
                    }
                })
                .toList()
                .toObservable();
    }

    @Override
    public Observable<Chord> findChord(List<GuitarString> strings) {
        return dbRepository.findChord(queryMapper.stringLabels(strings))
                .map(new Function<ChordDbo, Chord>() {
                    @Override
                    public final Chord apply(ChordDbo it) {
                        return dbMapper.toChord(it);
                    }
                });
    }

    @Override
    public Completable saveChord(Chord chord) {
        // Saving goes from model to stored entity, through the same ModelMapper used to build
        // lookup labels.
        return dbRepository.saveChord(queryMapper.toChordEntity(chord));
    }
}
