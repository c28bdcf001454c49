/*
 * Converts chord rows to ChordDbo objects and back, using six numbered string and finger columns
 * besides the name, root, mod and name_alt columns. fromCursor reads whatever row the cursor
 * points at, and toContentValues builds the values that ChordRepository.saveChord hands to insert.
 */
package com.dradario.guitar.data.db.chords;

import android.content.ContentValues;
import android.database.Cursor;

import app.net.chords.dbo.ChordDbo;

import com.dradario.guitar.support.CursorKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.IntIterator;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class ChordMapper {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        /**
         * Returns exactly six values, one for each number from 1 to 6 in order; a column missing
         * from the cursor contributes an empty string instead of failing.
         */
        private List<String> readColumns(Cursor cursor, String pattern) {
            Iterable<Integer> iterable = new IntRange(1, 6);
            ArrayList<String> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));

            Iterator<Integer> iterator = iterable.iterator();
            while (iterator.hasNext()) {
                // The pattern has one %d, so String.format ignores the extra argument 1;
                // "string_%d" with 3 gives "string_3".
                String column = String.format(pattern, Arrays.copyOf(new Object[]{((IntIterator) iterator).nextInt(), 1}, 2));
                Intrinsics.checkNotNullExpressionValue(column, "java.lang.String.format(this, *args)");

                int index = cursor.getColumnIndex(column);
                destination.add(index == -1 ? "" : cursor.getString(index));
            }

            return destination;
        }

        /**
         * Does not move the cursor, so the caller must position it on a row first; the frets and
         * fingers lists it builds always have six entries.
         */
        public final ChordDbo fromCursor(Cursor cursor) {
            Intrinsics.checkNotNullParameter(cursor, "cursor");

            List strings = readColumns(cursor, "string_%d");
            List fingers = readColumns(cursor, "finger_%d");

            return new ChordDbo(
                    CursorKt.getString$default(cursor, "name", null, 2, null),
                    CursorKt.getString$default(cursor, "root", null, 2, null),
                    CursorKt.getString$default(cursor, "mod", null, 2, null),
                    CursorKt.getString$default(cursor, "name_alt", null, 2, null),
                    strings,
                    fingers
            );
        }

        public final ContentValues toContentValues(ChordDbo chord) {
            Intrinsics.checkNotNullParameter(chord, "chord");

            ContentValues values = new ContentValues();

            values.put("name", chord.getFull());
            values.put("name_alt", chord.getAlt());
            values.put("mod", chord.getMod());
            values.put("root", chord.getRoot());

            // until(0, 6) yields 0 to 5, so the columns are numbered index + 1, from 1 to 6; the
            // chord's frets and fingers lists need at least six entries, or get throws
            // IndexOutOfBoundsException.
            Iterator iterator = RangesKt.until(0, 6).iterator();
            while (iterator.hasNext()) {

                int index = ((IntIterator) iterator).nextInt();

                String column = String.format("string_%d", Arrays.copyOf(new Object[]{index + 1}, 1));
                Intrinsics.checkNotNullExpressionValue(column, "java.lang.String.format(this, *args)");
                values.put(column, (String) chord.getFrets().get(index));

                column = String.format("finger_%d", Arrays.copyOf(new Object[]{index + 1}, 1));
                Intrinsics.checkNotNullExpressionValue(column, "java.lang.String.format(this, *args)");
                values.put(column, (String) chord.getFingers().get(index));
            }

            return values;
        }

        private Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

}
