/*
 * Reads and writes rows of the article_detail_video table for ArticleDetailVideoDao, converting
 * each row to and from ArticleDetailVideoEntity. Each operation runs its SQL through
 * DBUtil.performSuspending, passing the RoomDatabase, a read-only flag, an in-transaction flag, a
 * block that works on a connection, and the caller's continuation. Inserts go through one adapter,
 * built in the constructor, that binds the ten entity fields to the ten placeholders of its query.
 * The two queries read each row back by column name. The only state is the database handle and
 * that adapter, both fixed at construction.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.daos;

import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.zenvatra.newsreader.stirileprotv.ro.data.entities.ArticleDetailVideoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.EntityInsertAdapter;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ArticleDetailVideoDao_Impl implements ArticleDetailVideoDao {
  // Every operation gets its connection through this handle, so it must be the database that owns
  // the article_detail_video table.
  private final RoomDatabase __db;

  // Built once and reused by every insertAll call; it pairs the insert SQL with the
  // field-to-placeholder binding below.
  private final EntityInsertAdapter<ArticleDetailVideoEntity> __insertAdapterOfArticleDetailVideoEntity;

  public ArticleDetailVideoDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfArticleDetailVideoEntity = new EntityInsertAdapter<ArticleDetailVideoEntity>() {
      @Override
      protected String createQuery() {
        // OR IGNORE makes SQLite skip a row that breaks a table constraint, with no error and no
        // replacement, so existing rows are left as they are. nullif(?, 0) turns an id of 0 into
        // NULL, so an entity whose id is 0 is never stored with id 0. For example, id 0 binds as
        // NULL and id 42 binds as 42.
        return "INSERT OR IGNORE INTO `article_detail_video` (`article_detail_video_id`,`article_detail_video_article_id`,`article_detail_video_media_id`,`article_detail_video_name`,`article_detail_video_description`,`article_detail_video_file`,`article_detail_video_thumbnail`,`article_detail_video_video_order`,`article_detail_video_main_video`,`article_detail_video_published_from`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement,
          final ArticleDetailVideoEntity entity) {
        // Placeholder indexes start at 1 and follow the column order in the query above.
        // Reordering either the columns or these binds would store values in the wrong columns. Id
        // and article id are primitive longs, so they are bound directly with no null check.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getArticleId());
        // Each nullable field binds SQL NULL when absent, so a missing value stays distinct from 0
        // or an empty string when it is read back.
        if (entity.getMediaId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getMediaId());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getDescription());
        }
        if (entity.getFile() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getFile());
        }
        if (entity.getThumbnail() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getThumbnail());
        }
        if (entity.getVideoOrder() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getVideoOrder());
        }
        // The nullable Boolean is stored as an integer: true becomes 1, false becomes 0, and null
        // stays null so that column 9 gets NULL.
        final Integer _tmp = entity.getMainVideo() == null ? null : (entity.getMainVideo() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp);
        }
        if (entity.getPublishedFrom() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getPublishedFrom());
        }
      }
    };
  }

  @Override
  public Object clearAll(final Continuation<? super Unit> $completion) {
    // The flags run this as a write (not read-only) inside a transaction. The statement is closed
    // in finally even if step throws.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM article_detail_video";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object clearByLocalId(final long vid, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // A vid that matches no row deletes nothing and raises no error.
      final String _sql = "DELETE FROM article_detail_video WHERE article_detail_video_id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, vid);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object get(final Continuation<? super List<ArticleDetailVideoEntity>> $completion) {
    final String _sql = "SELECT * FROM article_detail_video";
    // Runs read-only and outside a transaction. When the table is empty, the loop never runs and
    // an empty list is returned.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are looked up by name once, before the loop, because SELECT * does not
        // fix them in this code. getColumnIndexOrThrow fails if the table lacks a column the
        // entity needs.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_video_id");
        final int _columnIndexOfArticleId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_video_article_id");
        final int _columnIndexOfMediaId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_video_media_id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_video_name");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_video_description");
        final int _columnIndexOfFile = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_video_file");
        final int _columnIndexOfThumbnail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_video_thumbnail");
        final int _columnIndexOfVideoOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_video_video_order");
        final int _columnIndexOfMainVideo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_video_main_video");
        final int _columnIndexOfPublishedFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_video_published_from");
        final List<ArticleDetailVideoEntity> _result = new ArrayList<ArticleDetailVideoEntity>();
        // step advances to the next row and returns false once none remain. The list follows
        // whatever order SQLite returns, since the query has no ORDER BY.
        while (_stmt.step()) {
          final long _tmpId;
          // Id and article id are read without a null check because the entity holds them as
          // primitive longs.
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final long _tmpArticleId;
          _tmpArticleId = _stmt.getLong(_columnIndexOfArticleId);
          final Long _tmpMediaId;
          if (_stmt.isNull(_columnIndexOfMediaId)) {
            _tmpMediaId = null;
          } else {
            _tmpMediaId = _stmt.getLong(_columnIndexOfMediaId);
          }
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
          final String _tmpFile;
          if (_stmt.isNull(_columnIndexOfFile)) {
            _tmpFile = null;
          } else {
            _tmpFile = _stmt.getText(_columnIndexOfFile);
          }
          final String _tmpThumbnail;
          if (_stmt.isNull(_columnIndexOfThumbnail)) {
            _tmpThumbnail = null;
          } else {
            _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail);
          }
          final Integer _tmpVideoOrder;
          if (_stmt.isNull(_columnIndexOfVideoOrder)) {
            _tmpVideoOrder = null;
          } else {
            // The stored integer is read as a 64-bit long and cast to int to fit the entity's
            // Integer field.
            _tmpVideoOrder = (int) (_stmt.getLong(_columnIndexOfVideoOrder));
          }
          final Integer _tmp;
          if (_stmt.isNull(_columnIndexOfMainVideo)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(_columnIndexOfMainVideo));
          }
          final Boolean _tmpMainVideo;
          if (_tmp == null) {
            _tmpMainVideo = null;
          } else {
            // Any nonzero stored value reads back as true, not only 1. For example, 1 or 2 give
            // true, 0 gives false, and NULL gives null.
            _tmpMainVideo = _tmp != 0;
          }
          final Long _tmpPublishedFrom;
          if (_stmt.isNull(_columnIndexOfPublishedFrom)) {
            _tmpPublishedFrom = null;
          } else {
            _tmpPublishedFrom = _stmt.getLong(_columnIndexOfPublishedFrom);
          }
          // The arguments follow the entity constructor's order, which differs from nothing but
          // must match it exactly.
          _result.add(new ArticleDetailVideoEntity(_tmpId,_tmpArticleId,_tmpMediaId,_tmpName,_tmpDescription,_tmpFile,_tmpThumbnail,_tmpVideoOrder,_tmpMainVideo,_tmpPublishedFrom));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getBy(final long articleId,
      final Continuation<? super List<ArticleDetailVideoEntity>> $completion) {
    final String _sql = "SELECT * FROM article_detail_video WHERE article_detail_video_article_id = ?";
    // Uses the same row mapping as get, limited to one article's videos. It also runs read-only
    // and outside a transaction.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The article id is bound before any step, so the filter applies to every row read. An
        // article with no videos yields an empty list.
        _stmt.bindLong(_argIndex, articleId);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_video_id");
        final int _columnIndexOfArticleId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_video_article_id");
        final int _columnIndexOfMediaId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_video_media_id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_video_name");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_video_description");
        final int _columnIndexOfFile = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_video_file");
        final int _columnIndexOfThumbnail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_video_thumbnail");
        final int _columnIndexOfVideoOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_video_video_order");
        final int _columnIndexOfMainVideo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_video_main_video");
        final int _columnIndexOfPublishedFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_video_published_from");
        final List<ArticleDetailVideoEntity> _result = new ArrayList<ArticleDetailVideoEntity>();
        while (_stmt.step()) {
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final long _tmpArticleId;
          _tmpArticleId = _stmt.getLong(_columnIndexOfArticleId);
          final Long _tmpMediaId;
          if (_stmt.isNull(_columnIndexOfMediaId)) {
            _tmpMediaId = null;
          } else {
            _tmpMediaId = _stmt.getLong(_columnIndexOfMediaId);
          }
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
          final String _tmpFile;
          if (_stmt.isNull(_columnIndexOfFile)) {
            _tmpFile = null;
          } else {
            _tmpFile = _stmt.getText(_columnIndexOfFile);
          }
          final String _tmpThumbnail;
          if (_stmt.isNull(_columnIndexOfThumbnail)) {
            _tmpThumbnail = null;
          } else {
            _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail);
          }
          final Integer _tmpVideoOrder;
          if (_stmt.isNull(_columnIndexOfVideoOrder)) {
            _tmpVideoOrder = null;
          } else {
            _tmpVideoOrder = (int) (_stmt.getLong(_columnIndexOfVideoOrder));
          }
          final Integer _tmp;
          if (_stmt.isNull(_columnIndexOfMainVideo)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(_columnIndexOfMainVideo));
          }
          final Boolean _tmpMainVideo;
          if (_tmp == null) {
            _tmpMainVideo = null;
          } else {
            // As in get, any nonzero value maps to true and 0 maps to false.
            _tmpMainVideo = _tmp != 0;
          }
          final Long _tmpPublishedFrom;
          if (_stmt.isNull(_columnIndexOfPublishedFrom)) {
            _tmpPublishedFrom = null;
          } else {
            _tmpPublishedFrom = _stmt.getLong(_columnIndexOfPublishedFrom);
          }
          _result.add(new ArticleDetailVideoEntity(_tmpId,_tmpArticleId,_tmpMediaId,_tmpName,_tmpDescription,_tmpFile,_tmpThumbnail,_tmpVideoOrder,_tmpMainVideo,_tmpPublishedFrom));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final List<ArticleDetailVideoEntity> articleDetailVideo,
      final Continuation<? super Unit> $completion) {
    // A null list fails at once, before any connection is taken, so no partial work reaches the
    // database.
    if (articleDetailVideo == null) throw new NullPointerException();
    // Every entity is inserted inside one write transaction through the shared adapter. Rows that
    // hit a constraint are skipped rather than aborting the batch, because of the OR IGNORE in the
    // adapter's query.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfArticleDetailVideoEntity.insert(_connection, articleDetailVideo);
      return Unit.INSTANCE;
    }, $completion);
  }

  // No type converters are needed because the Boolean to integer mapping and all null handling are
  // written inline in bind and in the queries.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
