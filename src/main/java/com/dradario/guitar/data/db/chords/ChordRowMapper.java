/*
 * Stateless Function adapter that hands each Cursor to ChordMapper.fromCursor; its shared INSTANCE
 * is what ChordRepository.getChords passes to its query result.
 */
package com.dradario.guitar.data.db.chords;

import android.database.Cursor;

import app.net.chords.dbo.ChordDbo;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class ChordRowMapper<T, R> implements Function<Cursor, ChordDbo> {

    public static final ChordRowMapper INSTANCE = new ChordRowMapper();

    ChordRowMapper() {
        super();
    }

    @Override
    public final ChordDbo apply(Cursor it) {
        Intrinsics.checkNotNullParameter(it, "it");

        return ChordMapper.Companion.fromCursor(it);
    }

}
