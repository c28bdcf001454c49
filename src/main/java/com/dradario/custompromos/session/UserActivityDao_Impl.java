/*
 * Maps session rows to and from SQLite through Room: the insertion adapter binds an entity's four
 * fields into its INSERT, and both reads share one cursor-to-list helper. An insert runs in its
 * own transaction; a read takes a pooled query, binds its arguments, copies the rows out and
 * releases the query.
 */
package com.dradario.custompromos.session;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * The DAO of UserActivityDatabase, in the form Room generates.
 */
public final class UserActivityDao_Impl implements UserActivityDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserActivityEntity> __insertionAdapterOfUserActivityEntity;

  public UserActivityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserActivityEntity = new EntityInsertionAdapter<UserActivityEntity>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL, so SQLite assigns the next one.
        return "INSERT OR ABORT INTO `UserActivityEntity` (`id`,`date`,`lengthInSeconds`,`sessionId`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserActivityEntity value) {
        // Order follows the column list; as all four are longs, a swap would store values in the
        // wrong columns without an error.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDate());
        stmt.bindLong(3, value.getLengthInSeconds());
        stmt.bindLong(4, value.getSessionId());
      }
    };
  }

  @Override
  public long insert(final UserActivityEntity activity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // If the insert throws, as OR ABORT does on an id already stored, the transaction ends without
    // being marked successful, so it rolls back and the exception reaches the caller.
    try {
      long _result = __insertionAdapterOfUserActivityEntity.insertAndReturnId(activity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<UserActivityEntity> getAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM UserActivityEntity ORDER BY date", 0);
    return query(_statement);
  }

  @Override
  public List<UserActivityEntity> getSince(final long date) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM UserActivityEntity WHERE date >= ? ORDER BY date", 1);
    // date >= ? is inclusive: getSince(1000) returns a session dated 1000.
    _statement.bindLong(1, date);
    return query(_statement);
  }

  private List<UserActivityEntity> query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up once before the loop; a missing column throws instead of being read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfLengthInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "lengthInSeconds");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      // No rows give an empty list, never null.
      final List<UserActivityEntity> _result = new ArrayList<UserActivityEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UserActivityEntity _item = new UserActivityEntity();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setDate(_cursor.getLong(_cursorIndexOfDate));
        _item.setLengthInSeconds(_cursor.getLong(_cursorIndexOfLengthInSeconds));
        _item.setSessionId(_cursor.getLong(_cursorIndexOfSessionId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when reading throws; the statement goes back to Room's pool and must not be used
      // after.
      _cursor.close();
      _statement.release();
    }
  }
}
