/*
 * Open-helper callback for the game database at schema version 2, holding songs in game_song and
 * their tracks in game_track. Construction runs DatabaseCopier.ensureDatabase for "guitar_game".
 * onCreate builds both tables, onUpgrade migrates from version 1, and onOpen turns on foreign keys
 * for each opened connection.
 */
package com.dradario.guitar.data.db.game;

import android.app.Application;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dradario.guitar.support.DatabaseCopier;

import kotlin.jvm.internal.Intrinsics;

public final class GameDbHelper extends SupportSQLiteOpenHelper.Callback {

    public GameDbHelper(Application context) {
        super(2);
        Intrinsics.checkNotNullParameter(context, "context");

        new DatabaseCopier(context, "guitar_game").ensureDatabase();
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");

        // A fresh create already includes isAsset, so the version 1 to 2 ALTER only matters for
        // databases created at version 1.
        db.execSQL(
                "CREATE TABLE game_song (hash TEXT NOT NULL PRIMARY KEY, author TEXT NOT NULL, slug TEXT NOT NULL, title TEXT NOT NULL, is_featured INTEGER, level INTEGER, points INTEGER, score INTEGER, speed INTEGER, isAsset INTEGER, guitarType INTEGER, level_score INTEGER, stars INTEGER, cover TEXT, ads_lock INTEGER NOT NULL)"
        );

        db.execSQL(
                "CREATE TABLE game_track (song_hash TEXT NOT NULL, type TEXT NOT NULL, url TEXT NOT NULL, FOREIGN KEY(song_hash) REFERENCES game_song(hash)ON DELETE CASCADE)"
        );
    }

    @Override
    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        Intrinsics.checkNotNullParameter(db, "db");

        // Only the exact step from 1 to 2 adds a column; any other version pair runs nothing.
        if (oldVersion == 1 && newVersion == 2) {
            db.execSQL("ALTER TABLE game_song ADD isAsset INTEGER");
        }
    }


    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        super.onOpen(db);
        // SQLite enforces the game_track foreign key and its ON DELETE CASCADE only when foreign
        // keys are enabled on the connection, so without this, deleting a song would leave its
        // tracks behind.
        db.setForeignKeyConstraintsEnabled(true);
    }
}
