package com.dradario.guitar.support;

import android.database.Cursor;

/**
 * Column reads by name for the database mappers. A column the query does not return fails with
 * IllegalArgumentException, except in getStringOrBlank. The $default forms take the default value
 * (the empty string) when bit 2 of mask is set.
 */
public final class CursorKt {

    private CursorKt() {
    }

    /**
     * The column's text, or defaultValue when it holds NULL.
     */
    public static String getString(Cursor cursor, String column, String defaultValue) {
        String value = cursor.getString(cursor.getColumnIndexOrThrow(column));
        return value != null ? value : defaultValue;
    }

    public static String getString$default(Cursor cursor, String column, String defaultValue, int mask, Object marker) {
        return getString(cursor, column, (mask & 2) != 0 ? "" : defaultValue);
    }

    /**
     * The column's text, or defaultValue when it holds NULL or the query does not return it.
     */
    public static String getStringOrBlank(Cursor cursor, String column, String defaultValue) {
        int index = cursor.getColumnIndex(column);
        String value = index == -1 ? null : cursor.getString(index);
        return value != null ? value : defaultValue;
    }

    public static String getStringOrBlank$default(Cursor cursor, String column, String defaultValue, int mask, Object marker) {
        return getStringOrBlank(cursor, column, (mask & 2) != 0 ? "" : defaultValue);
    }

    /**
     * NULL reads as 0.
     */
    public static int getInt(Cursor cursor, String column) {
        return cursor.getInt(cursor.getColumnIndexOrThrow(column));
    }

    /**
     * Any value but 0 is true; NULL reads as false.
     */
    public static boolean getBoolean(Cursor cursor, String column) {
        return getInt(cursor, column) != 0;
    }
}
