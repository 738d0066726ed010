/*
 * Stores and reads article detail image rows in the article_detail_image table through Room. Each
 * method passes its SQL to DBUtil.performSuspending as a suspend call. The two reads ask for a
 * read-only connection with no transaction, and the three writes ask for a writable one inside a
 * transaction. Inserts go through one insert adapter built in the constructor, which binds an
 * entity's seven fields to the INSERT. Both reads map rows back to entities the same way, so a
 * column change must be made in the adapter, get and getBy together.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.daos;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.zenvatra.newsreader.stirileprotv.ro.data.entities.ArticleDetailImageEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ArticleDetailImageDao_Impl implements ArticleDetailImageDao {
  // The database that every method runs its statements on, passed to DBUtil.performSuspending.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insertAll call.
  private final EntityInsertAdapter<ArticleDetailImageEntity> __insertAdapterOfArticleDetailImageEntity;

  public ArticleDetailImageDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter pairs the INSERT text from createQuery with the per-entity bind below.
    this.__insertAdapterOfArticleDetailImageEntity = new EntityInsertAdapter<ArticleDetailImageEntity>() {
      @Override
      protected String createQuery() {
        // An id of 0 is bound as NULL through nullif, so SQLite hands out a fresh key; OR IGNORE
        // skips a row that breaks a constraint, as in the sibling DAOs.
        return "INSERT OR IGNORE INTO `article_detail_image` (`article_detail_image_id`,`article_detail_image_article_id`,`article_detail_image_name`,`article_detail_image_description`,`article_detail_image_mainImage`,`article_detail_image_filename`,`article_detail_image_published_from`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      // Binds in the same order as the column list in createQuery: positions 1 to 7 are id,
      // article id, name, description, main image, filename and published from.
      @Override
      protected void bind(final SQLiteStatement statement,
          final ArticleDetailImageEntity entity) {
        // Id and article id come as primitives, so they are bound with no null check; the text and
        // wrapper fields below bind NULL when absent.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getArticleId());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getDescription());
        }
        // The main image flag is stored as an integer with three states: true binds 1, false binds
        // 0 and null binds NULL.
        final Integer _tmp = entity.getMainImage() == null ? null : (entity.getMainImage() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        if (entity.getFilename() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getFilename());
        }
        // Published from is a nullable Long, bound as an integer or as NULL.
        if (entity.getPublishedFrom() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getPublishedFrom());
        }
      }
    };
  }

  // Removes every image row with one DELETE, in a transaction on a writable connection.
  @Override
  public Object clearAll(final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM article_detail_image";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A DELETE yields no rows, so the result of step is ignored; the statement is closed in
        // finally even if step throws.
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
    final String _sql = "DELETE FROM article_detail_image WHERE article_detail_image_id = ?";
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

  // Returns every image row, in no set order; an empty table gives an empty list.
  @Override
  public Object get(final Continuation<? super List<ArticleDetailImageEntity>> $completion) {
    final String _sql = "SELECT * FROM article_detail_image";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are looked up once by name before the loop; getColumnIndexOrThrow
        // throws if a column is absent from the result, so a schema mismatch fails here.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_image_id");
        final int _columnIndexOfArticleId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_image_article_id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_image_name");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_image_description");
        final int _columnIndexOfMainImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_image_mainImage");
        final int _columnIndexOfFilename = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_image_filename");
        final int _columnIndexOfPublishedFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_image_published_from");
        final List<ArticleDetailImageEntity> _result = new ArrayList<ArticleDetailImageEntity>();
        // Each true from step is one row, turned into one entity; step returns false after the
        // last row.
        while (_stmt.step()) {
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final long _tmpArticleId;
          _tmpArticleId = _stmt.getLong(_columnIndexOfArticleId);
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
          final Boolean _tmpMainImage;
          final Integer _tmp;
          // Main image reads back as null for NULL and as true for any nonzero value, so a stored
          // 1 gives true and 0 gives false.
          if (_stmt.isNull(_columnIndexOfMainImage)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(_columnIndexOfMainImage));
          }
          _tmpMainImage = _tmp == null ? null : _tmp != 0;
          final String _tmpFilename;
          if (_stmt.isNull(_columnIndexOfFilename)) {
            _tmpFilename = null;
          } else {
            _tmpFilename = _stmt.getText(_columnIndexOfFilename);
          }
          final Long _tmpPublishedFrom;
          if (_stmt.isNull(_columnIndexOfPublishedFrom)) {
            _tmpPublishedFrom = null;
          } else {
            _tmpPublishedFrom = _stmt.getLong(_columnIndexOfPublishedFrom);
          }
          // Constructor arguments are positional, in the same order as the column list of the
          // INSERT.
          _result.add(new ArticleDetailImageEntity(_tmpId,_tmpArticleId,_tmpName,_tmpDescription,_tmpMainImage,_tmpFilename,_tmpPublishedFrom));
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
      final Continuation<? super List<ArticleDetailImageEntity>> $completion) {
    // Only rows whose article id equals parentArticleId match; no match gives an empty list.
    final String _sql = "SELECT * FROM article_detail_image WHERE article_detail_image_article_id = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, parentArticleId);
        // Rows are mapped exactly as in get, so both reads return equal entities for the same row.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_image_id");
        final int _columnIndexOfArticleId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_image_article_id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_image_name");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_image_description");
        final int _columnIndexOfMainImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_image_mainImage");
        final int _columnIndexOfFilename = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_image_filename");
        final int _columnIndexOfPublishedFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_image_published_from");
        final List<ArticleDetailImageEntity> _result = new ArrayList<ArticleDetailImageEntity>();
        while (_stmt.step()) {
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final long _tmpArticleId;
          _tmpArticleId = _stmt.getLong(_columnIndexOfArticleId);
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
          final Boolean _tmpMainImage;
          final Integer _tmp;
          if (_stmt.isNull(_columnIndexOfMainImage)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(_columnIndexOfMainImage));
          }
          _tmpMainImage = _tmp == null ? null : _tmp != 0;
          final String _tmpFilename;
          if (_stmt.isNull(_columnIndexOfFilename)) {
            _tmpFilename = null;
          } else {
            _tmpFilename = _stmt.getText(_columnIndexOfFilename);
          }
          final Long _tmpPublishedFrom;
          if (_stmt.isNull(_columnIndexOfPublishedFrom)) {
            _tmpPublishedFrom = null;
          } else {
            _tmpPublishedFrom = _stmt.getLong(_columnIndexOfPublishedFrom);
          }
          _result.add(new ArticleDetailImageEntity(_tmpId,_tmpArticleId,_tmpName,_tmpDescription,_tmpMainImage,_tmpFilename,_tmpPublishedFrom));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Inserts the whole list in one transaction on a writable connection; with OR IGNORE, a
  // conflicting row is skipped while the rest are still written.
  @Override
  public Object insertAll(final List<ArticleDetailImageEntity> entities,
      final Continuation<? super Unit> $completion) {
    // A null list throws NullPointerException before any connection is taken.
    if (entities == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The adapter binds and runs its INSERT once per entity, in list order.
      __insertAdapterOfArticleDetailImageEntity.insert(_connection, entities);
      return Unit.INSTANCE;
    }, $completion);
  }

  // No type converters are needed: the Boolean flag and the nullable fields are mapped inline in
  // bind and in the reads.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
