/*
 * Reads and writes chords in the chords table through the f.l.a.a handle. findChord turns a list
 * of per-string values into a parameterised query built by buildQuery, runs it and maps the first
 * row of the first result with ChordMapper. getChords reads the whole table, handing
 * ChordRowMapper to the query result, and saveChord inserts a chord when the returned Completable
 * is subscribed.
 */
package com.dradario.guitar.data.db.chords;

import android.database.Cursor;

import app.net.chords.ChordDataSource;
import app.net.chords.dbo.ChordDbo;

import f.l.a.d;

import io.reactivex.functions.Function;
import io.reactivex.CompletableOnSubscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ChordRepository implements ChordDataSource {

    private final f.l.a.a database;

    public ChordRepository(f.l.a.a bd) {
        super();
        Intrinsics.checkNotNullParameter(bd, "bd");
        this.database = bd;
    }

    /**
     * Builds the lookup query; the bound values are collected into {@code args}.
     */
    private final String buildQuery(List<String> strings, List<Object> args) {
        StringBuilder query = new StringBuilder("SELECT * FROM chords WHERE ");

        int count = 0;
        // Entry i tests column string_{i+1} for the value itself or the value prefixed with s, but
        // a value starting with 0 tests for the value itself or any column value starting with s.
        // For ["0", "3"] the text becomes (string_1 = ? OR string_1 LIKE "s%") AND (string_2 = ?
        // OR string_2 = ?) with args ["0", "3", "s3"].
        for (Object t : strings) {
            int index = count++;
            // Guards the index against int overflow, throwing instead of producing a negative
            // column number.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            String string = (String) t;
            String column = String.format("string_%d", Arrays.copyOf(new Object[]{Integer.valueOf(index + 1)}, 1));
            Intrinsics.checkNotNullExpressionValue(column, "java.lang.String.format(this, *args)");

            query.append("(" + column + " = ? OR ");
            args.add(string);

            Character first = StringsKt.firstOrNull(string);
            // An empty string has no first character and takes this branch, so it binds "" and
            // "s".
            if (first == null || '0' != first) {
                query.append(column + " = ?");
                args.add("s" + string);
            } else {
                query.append(column + " LIKE \"s%\"");
            }

            query.append(")");

            // No AND follows the last group; an empty list leaves nothing after WHERE and args
            // empty.
            if (index < strings.size() - 1) {
                query.append(" AND ");
            }
        }

        String string = query.toString();
        Intrinsics.checkNotNullExpressionValue(string, "query.toString()");
        return string;
    }

    /**
     * Reads the first row and closes the cursor in finally even if mapping throws; a null cursor
     * ends in NullPointerException, which the map step of findChord delivers to the subscriber as
     * an error.
     */
    private final ChordDbo readChord(d.e_2 result) {
        Cursor cursor = result.b();
        if (cursor != null) {
            try {
                cursor.moveToFirst();

                ChordDbo chord = ChordMapper.Companion.fromCursor(cursor);
                if (chord != null) {
                    return chord;
                }
            } finally {
                cursor.close();
            }
        }

        throw new NullPointerException();
    }

    @Override
    public io.reactivex.Observable<ChordDbo> findChord(List<String> strings) {
        Intrinsics.checkNotNullParameter(strings, "strings");

        List<Object> args = new ArrayList<>();
        String query = this.buildQuery(strings, args);

        // firstOrError keeps only the first result and signals NoSuchElementException if the
        // source completes without one.
        io.reactivex.Observable<ChordDbo> result = database.d("chords", query, args.toArray())
                .firstOrError()
                .map(new Function<d.e_2, ChordDbo>() {
                    @Override
                    public final ChordDbo apply(d.e_2 it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        return ChordRepository.this.readChord(it);
                    }
                })
                .toObservable();
        Intrinsics.checkNotNullExpressionValue(result, "bd.createQuery(TABLE_NAM\u2026          .toObservable()");
        return result;
    }

    @Override
    public io.reactivex.Observable<List<ChordDbo>> getChords() {
        // first supplies an empty list when no result arrives before completion.
        io.reactivex.Observable<List<ChordDbo>> result = database.d("chords", "SELECT * FROM chords")
                .w0(ChordRowMapper.INSTANCE)
                .first(CollectionsKt.emptyList())
                .toObservable();
        Intrinsics.checkNotNullExpressionValue(result, "bd.createQuery(TABLE_NAM\u2026          .toObservable()");
        return result;
    }

    @Override
    public io.reactivex.Completable saveChord(final ChordDbo chord) {
        Intrinsics.checkNotNullParameter(chord, "chord");
        // The insert happens on each subscription, not when saveChord is called; an exception from
        // insert reaches the subscriber as an error because Completable.create routes it to
        // onError.
        io.reactivex.Completable result = io.reactivex.Completable.create(new CompletableOnSubscribe() {
            @Override
            public final void subscribe(io.reactivex.CompletableEmitter it) {
                Intrinsics.checkNotNullParameter(it, "it");

                database.insert("chords", 5, ChordMapper.Companion.toContentValues(chord));
                it.onComplete();
            }
        });
        Intrinsics.checkNotNullExpressionValue(result, "Completable.create {\n   \u2026it.onComplete()\n        }");
        return result;
    }

}
