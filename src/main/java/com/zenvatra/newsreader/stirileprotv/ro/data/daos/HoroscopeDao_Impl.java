/*
 * Saves and loads horoscope entries in the horoscope table of a Room database. Each entry has an
 * id, a parentId and an optional general text. insert goes through an adapter built once in the
 * constructor and returns the row id. clearAll and get prepare their own SQL on each call. Writes
 * run in a transaction on a writable connection, and get uses a read-only one, all as suspending
 * calls through DBUtil.performSuspending.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.daos;

import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.zenvatra.newsreader.stirileprotv.ro.data.entities.HoroscopeEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

import androidx.room.EntityInsertAdapter;

public final class HoroscopeDao_Impl implements HoroscopeDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<HoroscopeEntity> __insertAdapterOfHoroscopeEntity;

  public HoroscopeDao_Impl(final RoomDatabase database) {
    this.__db = database;
    // The adapter is built once and reused for every insert. bind fills the three placeholders in
    // the order the columns are listed in createQuery.
    this.__insertAdapterOfHoroscopeEntity = new EntityInsertAdapter<HoroscopeEntity>() {
      @Override
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity not yet saved lets the database assign
        // its key; any other id is written as given. OR REPLACE overwrites a row whose key already
        // exists.
        return "INSERT OR REPLACE INTO `horoscope` (`id`,`parentId`,`generalText`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement,
          final HoroscopeEntity entity) {
        // An id of 0 is bound as 0 here and only becomes NULL inside the SQL. parentId has no such
        // rule, so a parentId of 0 is stored as 0.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getParentId());
        // A null text is stored as SQL NULL.
        if (entity.getGeneralText() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getGeneralText());
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final HoroscopeEntity horoscopeEntity,
      final Continuation<? super Long> $completion) {
    // insertAndReturnId returns the row id of the inserted or replaced row.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // This runs inside a transaction on a writable connection, because the flags passed are
      // false, true.
      return __insertAdapterOfHoroscopeEntity.insertAndReturnId(_connection, horoscopeEntity);
    }, $completion);
  }

  @Override
  public Object clearAll(final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM horoscope";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // One step deletes every row. The finally block closes the statement even if the step
        // throws.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object get(final Continuation<? super List<HoroscopeEntity>> $completion) {
    // There is no ORDER BY, so SQL does not fix the order of the returned rows. An empty table
    // gives an empty list.
    final String _sql = "SELECT * FROM horoscope";
    // The flags true, false request a read-only connection with no transaction.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are resolved by name before the loop; if one is absent, this throws
        // before any row is read.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentId");
        final int _columnIndexOfGeneralText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "generalText");
        final List<HoroscopeEntity> _result = new ArrayList<HoroscopeEntity>();
        while (_stmt.step()) {
          final HoroscopeEntity _item;
          final long _tmpId;
          // id and parentId are read as longs without null checks, so SQLite would return 0 for a
          // NULL in either column.
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final long _tmpParentId;
          _tmpParentId = _stmt.getLong(_columnIndexOfParentId);
          final String _tmpGeneralText;
          if (_stmt.isNull(_columnIndexOfGeneralText)) {
            _tmpGeneralText = null;
          } else {
            _tmpGeneralText = _stmt.getText(_columnIndexOfGeneralText);
          }
          _item = new HoroscopeEntity(_tmpId,_tmpParentId,_tmpGeneralText);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }
}
