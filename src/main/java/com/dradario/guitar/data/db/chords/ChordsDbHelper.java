/*
 * Open-helper callback for the chords database at schema version 1. Constructing it runs
 * DatabaseCopier.ensureDatabase for "chords.sqlite" before any open. onCreate and onUpgrade add no
 * tables or migrations, so the chords table that ChordRepository queries has to exist in that file
 * already.
 */
package com.dradario.guitar.data.db.chords;

import android.app.Application;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dradario.guitar.support.DatabaseCopier;

import kotlin.jvm.internal.Intrinsics;

public final class ChordsDbHelper extends SupportSQLiteOpenHelper.Callback {

    public ChordsDbHelper(Application context) {
        super(1);
        Intrinsics.checkNotNullParameter(context, "context");

        new DatabaseCopier(context, "chords.sqlite").ensureDatabase();
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
    }

    @Override
    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        Intrinsics.checkNotNullParameter(db, "db");
    }
}
