/*
 * Declares the sessions' Room database, built on the application context. clearAllTables deletes
 * every session in a transaction, then checkpoints the write-ahead log and vacuums to shrink the
 * file.
 */
package com.dradario.custompromos.session;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The user's sessions of use, in the Room database "custom_promos_user_activity"
 * (UserActivityDatabase_Impl is its generated part).
 */
public abstract class UserActivityDatabase extends RoomDatabase {
    public static final String NAME = "custom_promos_user_activity";

    public abstract UserActivityDao userActivityDao();

    public static UserActivityDatabase create(Context context) {
        return Room.databaseBuilder(context.getApplicationContext(), UserActivityDatabase.class, NAME).build();
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `UserActivityEntity`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, after endTransaction, so it happens even when the delete fails;
            // VACUUM is skipped while a transaction is still open, since SQLite can't vacuum
            // inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }
}
