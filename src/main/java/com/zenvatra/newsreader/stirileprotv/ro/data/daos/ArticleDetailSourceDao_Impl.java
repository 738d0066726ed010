/*
 * Stores and reads article detail source rows, each holding a row id, an article id and a source
 * name, in the article_detail_source table. It runs its SQL the same way the image rows do:
 * DBUtil.performSuspending gives the two reads read-only connections and runs the three writes in
 * transactions. Inserts go through one adapter built in the constructor. The entity's source field
 * maps to the article_detail_source_name column, both in the adapter and in both reads.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.daos;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.zenvatra.newsreader.stirileprotv.ro.data.entities.ArticleDetailSourceEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ArticleDetailSourceDao_Impl implements ArticleDetailSourceDao {
  private final RoomDatabase __db;

  // Built once here and reused by every insertAll call.
  private final EntityInsertAdapter<ArticleDetailSourceEntity> __insertAdapterOfArticleDetailSourceEntity;

  public ArticleDetailSourceDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfArticleDetailSourceEntity = new EntityInsertAdapter<ArticleDetailSourceEntity>() {
      @Override
      protected String createQuery() {
        // An id of 0 is bound as NULL through nullif, so SQLite hands out a fresh key; OR IGNORE
        // skips a row that breaks a constraint, as in the sibling DAOs.
        return "INSERT OR IGNORE INTO `article_detail_source` (`article_detail_source_id`,`article_detail_source_article_id`,`article_detail_source_name`) VALUES (nullif(?, 0),?,?)";
      }

      // Binds id, article id and source at positions 1 to 3, in the column order of createQuery.
      @Override
      protected void bind(final SQLiteStatement statement,
          final ArticleDetailSourceEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getArticleId());
        // Source is bound with bindText and no null check, so each entity is expected to carry a
        // source text.
        statement.bindText(3, entity.getSource());
      }
    };
  }

  // Removes every source row with one DELETE in a transaction; the statement is closed in finally
  // even if step throws.
  @Override
  public Object clearAll(final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM article_detail_source";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Deletes the one row whose own id matches, as the worker passes each orphaned row's id;
  // deleting by article id would also remove rows of other articles.
  @Override
  public Object clearByLocalId(final long id, final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM article_detail_source WHERE article_detail_source_id = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Binds the row id as the only parameter; an id with no matching row deletes nothing.
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Returns every source row, in no set order; an empty table gives an empty list.
  @Override
  public Object get(final Continuation<? super List<ArticleDetailSourceEntity>> $completion) {
    final String _sql = "SELECT * FROM article_detail_source";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are found by name once; a missing column throws here instead of reading
        // a wrong one.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_source_id");
        final int _columnIndexOfArticleId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_source_article_id");
        final int _columnIndexOfSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_source_name");
        final List<ArticleDetailSourceEntity> _result = new ArrayList<ArticleDetailSourceEntity>();
        while (_stmt.step()) {
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final long _tmpArticleId;
          _tmpArticleId = _stmt.getLong(_columnIndexOfArticleId);
          final String _tmpSource;
          // Read with getText and no null check, matching the non-null bind of the source.
          _tmpSource = _stmt.getText(_columnIndexOfSource);
          _result.add(new ArticleDetailSourceEntity(_tmpId,_tmpArticleId,_tmpSource));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Returns the rows of one stored article, by the article row's local id.
  @Override
  public Object getBy(final long parentArticleId,
      final Continuation<? super List<ArticleDetailSourceEntity>> $completion) {
    // Matches rows by article id; no match gives an empty list, and rows map exactly as in get.
    final String _sql = "SELECT * FROM article_detail_source WHERE article_detail_source_article_id = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, parentArticleId);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_source_id");
        final int _columnIndexOfArticleId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_source_article_id");
        final int _columnIndexOfSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_source_name");
        final List<ArticleDetailSourceEntity> _result = new ArrayList<ArticleDetailSourceEntity>();
        while (_stmt.step()) {
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final long _tmpArticleId;
          _tmpArticleId = _stmt.getLong(_columnIndexOfArticleId);
          final String _tmpSource;
          _tmpSource = _stmt.getText(_columnIndexOfSource);
          _result.add(new ArticleDetailSourceEntity(_tmpId,_tmpArticleId,_tmpSource));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Inserts the whole list in one transaction; a null list throws before any connection is taken,
  // and a conflicting row is skipped while the others are written.
  @Override
  public Object insertAll(final List<ArticleDetailSourceEntity> entities,
      final Continuation<? super Unit> $completion) {
    if (entities == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The adapter binds and runs its INSERT once per entity, in list order.
      __insertAdapterOfArticleDetailSourceEntity.insert(_connection, entities);
      return Unit.INSTANCE;
    }, $completion);
  }

  // No type converters are needed, since all three fields are plain long or text.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
