package com.dradario.guitar.support;

import android.database.Cursor;

/**
 * Reads cursor columns by name. A missing column or a NULL value gives the default, so a mapper
 * can always build its non-null fields. The $default forms are the Kotlin default-argument
 * bridges: bit 2 of mask means the default was omitted, and it becomes "".
 */
public final class CursorKt {

    private CursorKt() {
    }

    public static String getString(Cursor cursor, String column, String defaultValue) {
        int index = cursor.getColumnIndex(column);
        return index == -1 || cursor.isNull(index) ? defaultValue : cursor.getString(index);
    }

    public static String getString$default(Cursor cursor, String column, String defaultValue, int mask, Object marker) {
        return getString(cursor, column, (mask & 2) != 0 ? "" : defaultValue);
    }

    /** The same reading as getString: the column's text, or the default ("" when omitted). */
    public static String getStringOrBlank(Cursor cursor, String column, String defaultValue) {
        return getString(cursor, column, defaultValue);
    }

    public static String getStringOrBlank$default(Cursor cursor, String column, String defaultValue, int mask, Object marker) {
        return getStringOrBlank(cursor, column, (mask & 2) != 0 ? "" : defaultValue);
    }

    /** An integer column; a missing column or NULL gives 0. */
    public static int getInt(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index == -1 || cursor.isNull(index) ? 0 : cursor.getInt(index);
    }

    /** A flag stored as an integer (or as a Boolean, which SQLite keeps as 1 or 0): not 0 is true. */
    public static boolean getBoolean(Cursor cursor, String column) {
        return getInt(cursor, column) != 0;
    }
}
