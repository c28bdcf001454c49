/*
 * Room database implementation holding a single table, UserActivityEntity, at schema version 1.
 * createOpenHelper builds a RoomOpenHelper whose delegate creates or drops the table, runs the
 * registered callbacks, and checks the on-disk schema after migrations. The stored identity hash
 * lets Room detect a schema that no longer matches. The invalidation tracker watches the same
 * table, and the DAO is created lazily, once per database instance.
 */
package com.dradario.custompromos.session;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

public class UserActivityDatabase_Impl extends UserActivityDatabase {
  private volatile UserActivityDao _userActivityDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Creates the entity table and Room's master table, then records the identity hash in row
        // 42 so that a later open can compare it with the hash passed to RoomOpenHelper below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserActivityEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` INTEGER NOT NULL, `lengthInSeconds` INTEGER NOT NULL, `sessionId` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"16fa75b7384f2f4ce083739372b390bb\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the entity table is dropped. room_master_table stays, and its row is overwritten by
        // the INSERT OR REPLACE when createAllTables runs again.
        _db.execSQL("DROP TABLE IF EXISTS `UserActivityEntity`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and the invalidation tracker is initialised before the user callbacks
        // run, so those callbacks see a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsUserActivityEntity = new HashMap<String, TableInfo.Column>(4);
        // The last argument is the primary-key position: 1 for id and 0 for the columns outside
        // the key.
        _columnsUserActivityEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsUserActivityEntity.put("date", new TableInfo.Column("date", "INTEGER", true, 0));
        _columnsUserActivityEntity.put("lengthInSeconds", new TableInfo.Column("lengthInSeconds", "INTEGER", true, 0));
        _columnsUserActivityEntity.put("sessionId", new TableInfo.Column("sessionId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserActivityEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserActivityEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserActivityEntity = new TableInfo("UserActivityEntity", _columnsUserActivityEntity, _foreignKeysUserActivityEntity, _indicesUserActivityEntity);
        final TableInfo _existingUserActivityEntity = TableInfo.read(_db, "UserActivityEntity");
        // Any difference in columns, types, nullability, key position, foreign keys or indices
        // makes the open fail, with both schemas in the message, instead of running on a
        // mismatched table.
        if (! _infoUserActivityEntity.equals(_existingUserActivityEntity)) {
          throw new IllegalStateException("Migration didn't properly handle UserActivityEntity(com.dradario.custompromos.session.UserActivityEntity).\n"
                  + " Expected:\n" + _infoUserActivityEntity + "\n"
                  + " Found:\n" + _existingUserActivityEntity);
        }
      }
    }, "16fa75b7384f2f4ce083739372b390bb", "2137d3d186eace10a3e161a298a0b695");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Lists the only table whose changes notify observers.
    return new InvalidationTracker(this, "UserActivityEntity");
  }

  @Override
  public UserActivityDao userActivityDao() {
    // Double-checked locking: the volatile field gives a lock-free read once it is set, and the
    // synchronized recheck ensures that only one UserActivityDao_Impl is created if threads race.
    if (_userActivityDao != null) {
      return _userActivityDao;
    } else {
      synchronized(this) {
        if(_userActivityDao == null) {
          _userActivityDao = new UserActivityDao_Impl(this);
        }
        return _userActivityDao;
      }
    }
  }
}
