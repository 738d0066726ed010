/*
 * Room's implementation of ArticleDetailAuthorDao over the article_detail_author table. Each
 * suspend method prepares one statement and runs it through DBUtil.performSuspending, which
 * borrows a connection and completes the continuation with the block's result. Reads take a
 * read-only connection with no transaction; inserts and deletes take a writer connection inside a
 * transaction. Rows point at their article through article_detail_author_article_id, the local id
 * that ArticleDetailDao_Impl.insert hands back, and getBy reads them back by that id.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.daos;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.zenvatra.newsreader.stirileprotv.ro.data.entities.ArticleDetailAuthorEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ArticleDetailAuthorDao_Impl implements ArticleDetailAuthorDao {
  // The database whose connections every method borrows through DBUtil.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by insertAll for every batch.
  private final EntityInsertAdapter<ArticleDetailAuthorEntity> __insertAdapterOfArticleDetailAuthorEntity;

  public ArticleDetailAuthorDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfArticleDetailAuthorEntity = new EntityInsertAdapter<ArticleDetailAuthorEntity>() {
      @Override
      protected String createQuery() {
        // An id of 0 is bound as NULL through nullif, so SQLite hands out a fresh key; OR IGNORE
        // skips a row that breaks a constraint, as in the sibling DAOs.
        return "INSERT OR IGNORE INTO `article_detail_author` (`article_detail_author_id`,`article_detail_author_article_id`,`article_detail_author_author_id`,`article_detail_author_name`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement,
          final ArticleDetailAuthorEntity entity) {
        // With the nullif in the query, an entity whose id is 0 gets a key assigned by SQLite, say
        // 12, while an entity carrying id 12 again collides with that row and is skipped without
        // error.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getArticleId());
        // Author id and name may be null; the null branch stores SQL NULL instead of passing null
        // to bindText.
        if (entity.getAuthorId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getAuthorId());
        }
        if (entity.getAuthorName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getAuthorName());
        }
      }
    };
  }

  @Override
  public Object clearAll(final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM article_detail_author";
    // The flags (false, true) take a writer connection inside a transaction; with no WHERE clause
    // the DELETE removes the author rows of every article.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // One step runs the DELETE; it yields no rows, so the step result is not read.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        // Closing in finally releases the statement even when step throws.
        _stmt.close();
      }
    }, $completion);
  }

  // Deletes the one row whose own id matches, as the worker passes each orphaned row's id;
  // deleting by article id would also remove rows of other articles.
  @Override
  public Object clearByLocalId(final long id, final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM article_detail_author WHERE article_detail_author_id = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // An id with no row deletes nothing and still completes normally.
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object get(final Continuation<? super List<ArticleDetailAuthorEntity>> $completion) {
    final String _sql = "SELECT * FROM article_detail_author";
    // The flags (true, false) take a read-only connection without a transaction.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are looked up by name once, before the loop; a missing column throws
        // instead of reading the wrong position.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_author_id");
        final int _columnIndexOfArticleId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_author_article_id");
        final int _columnIndexOfAuthorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_author_author_id");
        final int _columnIndexOfAuthorName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_author_name");
        final List<ArticleDetailAuthorEntity> _result = new ArrayList<ArticleDetailAuthorEntity>();
        // Each step moves to the next row until it returns false; an empty table gives an empty
        // list, not null.
        while (_stmt.step()) {
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final long _tmpArticleId;
          _tmpArticleId = _stmt.getLong(_columnIndexOfArticleId);
          final String _tmpAuthorId;
          // isNull is checked before getText so a NULL author id reaches the entity as null.
          if (_stmt.isNull(_columnIndexOfAuthorId)) {
            _tmpAuthorId = null;
          } else {
            _tmpAuthorId = _stmt.getText(_columnIndexOfAuthorId);
          }
          final String _tmpAuthorName;
          if (_stmt.isNull(_columnIndexOfAuthorName)) {
            _tmpAuthorName = null;
          } else {
            _tmpAuthorName = _stmt.getText(_columnIndexOfAuthorName);
          }
          // Arguments are positional and follow the entity's constructor: id, article id, author
          // id, author name.
          _result.add(new ArticleDetailAuthorEntity(_tmpId,_tmpArticleId,_tmpAuthorId,_tmpAuthorName));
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
      final Continuation<? super List<ArticleDetailAuthorEntity>> $completion) {
    final String _sql = "SELECT * FROM article_detail_author WHERE article_detail_author_article_id = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // An article id with no rows gives an empty list.
        _stmt.bindLong(_argIndex, parentArticleId);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_author_id");
        final int _columnIndexOfArticleId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_author_article_id");
        final int _columnIndexOfAuthorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_author_author_id");
        final int _columnIndexOfAuthorName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_author_name");
        final List<ArticleDetailAuthorEntity> _result = new ArrayList<ArticleDetailAuthorEntity>();
        while (_stmt.step()) {
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final long _tmpArticleId;
          _tmpArticleId = _stmt.getLong(_columnIndexOfArticleId);
          final String _tmpAuthorId;
          if (_stmt.isNull(_columnIndexOfAuthorId)) {
            _tmpAuthorId = null;
          } else {
            _tmpAuthorId = _stmt.getText(_columnIndexOfAuthorId);
          }
          final String _tmpAuthorName;
          if (_stmt.isNull(_columnIndexOfAuthorName)) {
            _tmpAuthorName = null;
          } else {
            _tmpAuthorName = _stmt.getText(_columnIndexOfAuthorName);
          }
          _result.add(new ArticleDetailAuthorEntity(_tmpId,_tmpArticleId,_tmpAuthorId,_tmpAuthorName));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final List<ArticleDetailAuthorEntity> entities,
      final Continuation<? super Unit> $completion) {
    // A null list is rejected before any connection is taken.
    if (entities == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The adapter binds and runs the insert for each entity on this connection within the one
      // transaction; of three rows where one repeats an existing id, two are stored and the third
      // is skipped without an error.
      __insertAdapterOfArticleDetailAuthorEntity.insert(_connection, entities);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Lists the type converters this DAO needs: none, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
