/*
 * Stores and reads news categories in the categories table of a Room database. The constructor
 * builds one insert adapter, and both insert and insertAll reuse it; clearAll and get prepare
 * their own SQL each time they run. Each method hands its work to DBUtil.performSuspending, so its
 * Kotlin caller can suspend. Writes get a writable connection inside a transaction, while get uses
 * a read-only connection. The category type is the only field that passes through the shared
 * Converters instance: it is stored as a string and turned back into a CategoryType when read.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.daos;

import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;

import converters.Converters;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.zenvatra.newsreader.stirileprotv.ro.data.models.Category;
import com.zenvatra.newsreader.stirileprotv.ro.data.models.CategoryType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

import androidx.room.EntityInsertAdapter;

public final class CategoryDao_Impl implements CategoryDao {
  private final RoomDatabase __db;

  /**
   * This one instance is shared by the insert adapter's bind and by get. It converts CategoryType
   * to the string kept in the type column and back again.
   */
  private final Converters __converters = new Converters();

  private final EntityInsertAdapter<Category> __insertAdapterOfCategory;

  public CategoryDao_Impl(final RoomDatabase database) {
    this.__db = database;
    // The adapter is created once per DAO. createQuery supplies the SQL, and bind fills its six
    // placeholders in the order the columns are listed.
    this.__insertAdapterOfCategory = new EntityInsertAdapter<Category>() {
      @Override
      protected String createQuery() {
        // With OR REPLACE, a category that conflicts on a unique column, such as an id already
        // stored, overwrites the old row instead of failing.
        return "INSERT OR REPLACE INTO `categories` (`id`,`name`,`description`,`feedUrl`,`type`,`localIndex`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement, final Category entity) {
        // Placeholder numbers start at 1 and must follow the column list in createQuery: id 1,
        // name 2, description 3, feedUrl 4, type 5, localIndex 6.
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getDescription());
        }
        if (entity.getFeedUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getFeedUrl());
        }
        // If the converter returns null, the type is stored as SQL NULL, the same way the nullable
        // text fields above are.
        final String _tmp = __converters.fromCategoryType(entity.getType());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp);
        }
        statement.bindLong(6, entity.getLocalIndex());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertAll(final List<Category> categories,
      final Continuation<? super Unit> $completion) {
    // The flags false, true request a writable connection inside a transaction. If any category in
    // the list fails to insert, the whole batch is rolled back.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfCategory.insert(_connection, categories);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insert(final Category category, final Continuation<? super Unit> $completion) {
    // This runs the same adapter for a single category, with the same replace-on-conflict rule and
    // its own transaction.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfCategory.insert(_connection, category);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object clearAll(final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM categories";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // One step runs the DELETE and removes every row. The finally block closes the statement
        // even if the step throws.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object get(final Continuation<? super List<Category>> $completion) {
    // Rows come back sorted by localIndex. An empty table yields an empty list, never null.
    final String _sql = "SELECT * FROM categories ORDER BY localIndex";
    // The flags true, false request a read-only connection with no transaction.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Each column position is looked up by name once, before the loop. If a column is absent,
        // this throws before any row is read.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _columnIndexOfFeedUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "feedUrl");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfLocalIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localIndex");
        final List<Category> _result = new ArrayList<Category>();
        while (_stmt.step()) {
          final Category _item;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpDescription;
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription);
          }
          final String _tmpFeedUrl;
          if (_stmt.isNull(_columnIndexOfFeedUrl)) {
            _tmpFeedUrl = null;
          } else {
            _tmpFeedUrl = _stmt.getText(_columnIndexOfFeedUrl);
          }
          final CategoryType _tmpType;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfType);
          }
          // The converter is called even when the column is NULL, in which case it receives null.
          _tmpType = __converters.toCategoryType(_tmp);
          final int _tmpLocalIndex;
          // localIndex is read as a long and narrowed to int, so only its low 32 bits are kept.
          _tmpLocalIndex = (int) (_stmt.getLong(_columnIndexOfLocalIndex));
          _item = new Category(_tmpId,_tmpName,_tmpDescription,_tmpFeedUrl,_tmpType,_tmpLocalIndex);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }
}
