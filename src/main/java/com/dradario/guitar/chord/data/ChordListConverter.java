/*
 * Lets an RxJava flatMapIterable step treat a list of chord rows as the iterable it expands. The
 * list is returned as is, so its elements are emitted one by one in list order.
 */
package com.dradario.guitar.chord.data;

import io.reactivex.functions.Function;

import java.util.List;

import app.net.chords.dbo.ChordDbo;

final class ChordListConverter implements Function<List<ChordDbo>, Iterable<ChordDbo>> {

    //region Instance
    public static final ChordListConverter INSTANCE = new ChordListConverter();
    //endregion

    //region Mapping
    @Override
    public Iterable<ChordDbo> apply(List<ChordDbo> input) {
        return toIterable(input);
    }

    public final Iterable<ChordDbo> toIterable(List<ChordDbo> it) {
        return it;
    }
    //endregion
}
