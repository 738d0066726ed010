/*
 * Room's implementation of ArticleDetailDao over the article_detail table, where each row is one
 * stored article detail. Every method prepares a single statement and runs it through
 * DBUtil.performSuspending: lookups take a read-only connection with no transaction, while insert
 * and the two deletes take a writer connection inside a transaction. Rows have two identities, the
 * local key in article_detail_id and the server's id in article_detail_remote_article_id, and
 * getByArticleId searches by the second. The three read methods repeat the same row mapping, so a
 * column change must be made in each of them.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.daos;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.zenvatra.newsreader.stirileprotv.ro.data.entities.ArticleDetailEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ArticleDetailDao_Impl implements ArticleDetailDao {
  // The database every method borrows a connection from.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by each call to insert.
  private final EntityInsertAdapter<ArticleDetailEntity> __insertAdapterOfArticleDetailEntity;

  public ArticleDetailDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfArticleDetailEntity = new EntityInsertAdapter<ArticleDetailEntity>() {
      @Override
      protected String createQuery() {
        // An id of 0 is bound as NULL through nullif, so SQLite hands out a fresh key; OR IGNORE
        // skips a row that breaks a constraint, as in the sibling DAOs.
        return "INSERT OR IGNORE INTO `article_detail` (`article_detail_id`,`article_detail_remote_article_id`,`article_detail_style`,`article_detail_title`,`article_detail_section_name`,`article_detail_section_id`,`article_detail_modified`,`article_detail_published_from`,`article_detail_url`,`article_detail_summary`,`article_detail_body`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement,
          final ArticleDetailEntity entity) {
        // With the nullif in the query, an entity built with id 0 is stored under a key SQLite
        // assigns, for example 7, while an entity that still carries an existing id such as 7
        // conflicts on that key and is skipped.
        statement.bindLong(1, entity.getId());
        // Each nullable text field takes the bindNull branch when null, so the column stores SQL
        // NULL rather than a placeholder value.
        if (entity.getRemoteArticleId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getRemoteArticleId());
        }
        if (entity.getStyle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getStyle());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getTitle());
        }
        if (entity.getSectionName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getSectionName());
        }
        // Section id is a nullable Long while bindLong takes a primitive long, so the null check
        // also keeps a null from being unboxed and throwing.
        if (entity.getSectionId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getSectionId());
        }
        // Modified and published-from follow the same boxed-Long null check as the section id.
        if (entity.getModified() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getModified());
        }
        if (entity.getPublishedFrom() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getPublishedFrom());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getUrl());
        }
        if (entity.getSummary() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getSummary());
        }
        // Body fills the last of the eleven placeholders; bind indexes 1 to 11 follow the column
        // list in createQuery, so a new column means changing both the query and these indexes.
        if (entity.getBody() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getBody());
        }
      }
    };
  }

  @Override
  public Object clearAll(final Continuation<? super Unit> $completion) {
    // Only article_detail is named here; the author rows are emptied by
    // ArticleDetailAuthorDao_Impl.clearAll, a separate call.
    final String _sql = "DELETE FROM article_detail";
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

  @Override
  public Object clearByUrl(final String url, final Continuation<? super Unit> $completion) {
    // Without LIMIT, every row with this URL is deleted, since the column is not unique; a URL
    // with no row deletes nothing.
    final String _sql = "DELETE FROM article_detail WHERE article_detail_url = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The URL is compared exactly as given, so one that differs only by a trailing slash
        // matches a different row or none.
        _stmt.bindText(_argIndex, url);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        // Closing in finally releases the statement even when step throws.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object get(final Continuation<? super List<ArticleDetailEntity>> $completion) {
    final String _sql = "SELECT * FROM article_detail";
    // The flags (true, false) take a read-only connection without a transaction.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are resolved by name once per query; a renamed column throws here
        // rather than being misread.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_id");
        final int _columnIndexOfRemoteArticleId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_remote_article_id");
        final int _columnIndexOfStyle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_style");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_title");
        final int _columnIndexOfSectionName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_section_name");
        final int _columnIndexOfSectionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_section_id");
        final int _columnIndexOfModified = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_modified");
        final int _columnIndexOfPublishedFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_published_from");
        final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_url");
        final int _columnIndexOfSummary = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_summary");
        final int _columnIndexOfBody = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_body");
        final List<ArticleDetailEntity> _result = new ArrayList<ArticleDetailEntity>();
        // Each step yields the next row until it returns false; an empty table gives an empty
        // list, not null.
        while (_stmt.step()) {
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final String _tmpRemoteArticleId;
          if (_stmt.isNull(_columnIndexOfRemoteArticleId)) {
            _tmpRemoteArticleId = null;
          } else {
            _tmpRemoteArticleId = _stmt.getText(_columnIndexOfRemoteArticleId);
          }
          final String _tmpStyle;
          if (_stmt.isNull(_columnIndexOfStyle)) {
            _tmpStyle = null;
          } else {
            _tmpStyle = _stmt.getText(_columnIndexOfStyle);
          }
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpSectionName;
          if (_stmt.isNull(_columnIndexOfSectionName)) {
            _tmpSectionName = null;
          } else {
            _tmpSectionName = _stmt.getText(_columnIndexOfSectionName);
          }
          // Long columns go into boxed Longs behind an isNull check because reading NULL with
          // getLong would give 0, which would turn a missing section id into section 0.
          final Long _tmpSectionId;
          if (_stmt.isNull(_columnIndexOfSectionId)) {
            _tmpSectionId = null;
          } else {
            _tmpSectionId = _stmt.getLong(_columnIndexOfSectionId);
          }
          final Long _tmpModified;
          if (_stmt.isNull(_columnIndexOfModified)) {
            _tmpModified = null;
          } else {
            _tmpModified = _stmt.getLong(_columnIndexOfModified);
          }
          final Long _tmpPublishedFrom;
          if (_stmt.isNull(_columnIndexOfPublishedFrom)) {
            _tmpPublishedFrom = null;
          } else {
            _tmpPublishedFrom = _stmt.getLong(_columnIndexOfPublishedFrom);
          }
          final String _tmpUrl;
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl);
          }
          final String _tmpSummary;
          if (_stmt.isNull(_columnIndexOfSummary)) {
            _tmpSummary = null;
          } else {
            _tmpSummary = _stmt.getText(_columnIndexOfSummary);
          }
          final String _tmpBody;
          if (_stmt.isNull(_columnIndexOfBody)) {
            _tmpBody = null;
          } else {
            _tmpBody = _stmt.getText(_columnIndexOfBody);
          }
          // Arguments are positional and follow the entity's constructor: id, remote id, style,
          // title, section name, section id, modified, published-from, url, summary, body.
          _result.add(new ArticleDetailEntity(_tmpId,_tmpRemoteArticleId,_tmpStyle,_tmpTitle,_tmpSectionName,_tmpSectionId,_tmpModified,_tmpPublishedFrom,_tmpUrl,_tmpSummary,_tmpBody));
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when mapping a row throws.
        _stmt.close();
      }
    }, $completion);
  }

  // The caller passes the article's remote id, which is stored in remote_article_id; the
  // local key is only known to the child rows.
  @Override
  public Object getByArticleId(final String articleId,
      final Continuation<? super ArticleDetailEntity> $completion) {
    // With no ORDER BY, if two rows share a remote id, which one LIMIT 1 returns is not fixed by
    // this query.
    final String _sql = "SELECT * FROM article_detail WHERE article_detail_remote_article_id = ? LIMIT 1";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The remote id is bound as text and compared exactly, so it must be the same string that
        // was stored.
        _stmt.bindText(_argIndex, articleId);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_id");
        final int _columnIndexOfRemoteArticleId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_remote_article_id");
        final int _columnIndexOfStyle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_style");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_title");
        final int _columnIndexOfSectionName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_section_name");
        final int _columnIndexOfSectionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_section_id");
        final int _columnIndexOfModified = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_modified");
        final int _columnIndexOfPublishedFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_published_from");
        final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_url");
        final int _columnIndexOfSummary = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_summary");
        final int _columnIndexOfBody = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_body");
        final ArticleDetailEntity _result;
        // One step suffices because of LIMIT 1; a false result means no row matched.
        if (_stmt.step()) {
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final String _tmpRemoteArticleId;
          if (_stmt.isNull(_columnIndexOfRemoteArticleId)) {
            _tmpRemoteArticleId = null;
          } else {
            _tmpRemoteArticleId = _stmt.getText(_columnIndexOfRemoteArticleId);
          }
          final String _tmpStyle;
          if (_stmt.isNull(_columnIndexOfStyle)) {
            _tmpStyle = null;
          } else {
            _tmpStyle = _stmt.getText(_columnIndexOfStyle);
          }
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpSectionName;
          if (_stmt.isNull(_columnIndexOfSectionName)) {
            _tmpSectionName = null;
          } else {
            _tmpSectionName = _stmt.getText(_columnIndexOfSectionName);
          }
          final Long _tmpSectionId;
          if (_stmt.isNull(_columnIndexOfSectionId)) {
            _tmpSectionId = null;
          } else {
            _tmpSectionId = _stmt.getLong(_columnIndexOfSectionId);
          }
          final Long _tmpModified;
          if (_stmt.isNull(_columnIndexOfModified)) {
            _tmpModified = null;
          } else {
            _tmpModified = _stmt.getLong(_columnIndexOfModified);
          }
          final Long _tmpPublishedFrom;
          if (_stmt.isNull(_columnIndexOfPublishedFrom)) {
            _tmpPublishedFrom = null;
          } else {
            _tmpPublishedFrom = _stmt.getLong(_columnIndexOfPublishedFrom);
          }
          final String _tmpUrl;
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl);
          }
          final String _tmpSummary;
          if (_stmt.isNull(_columnIndexOfSummary)) {
            _tmpSummary = null;
          } else {
            _tmpSummary = _stmt.getText(_columnIndexOfSummary);
          }
          final String _tmpBody;
          if (_stmt.isNull(_columnIndexOfBody)) {
            _tmpBody = null;
          } else {
            _tmpBody = _stmt.getText(_columnIndexOfBody);
          }
          _result = new ArticleDetailEntity(_tmpId,_tmpRemoteArticleId,_tmpStyle,_tmpTitle,_tmpSectionName,_tmpSectionId,_tmpModified,_tmpPublishedFrom,_tmpUrl,_tmpSummary,_tmpBody);
        } else {
          // The caller receives null when no article detail has this remote id.
          _result = null;
        }
        return _result;
      } finally {
        // The statement is closed in finally on both the found and the not-found path.
        _stmt.close();
      }
    }, $completion);
  }

  // url is not unique, so this returns the first match, or null when none matches.
  @Override
  public Object getByUrl(final String url, final Continuation<? super ArticleDetailEntity> $completion) {
    final String _sql = "SELECT * FROM article_detail WHERE article_detail_url = ? LIMIT 1";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Rows whose url column is NULL can never be returned here, since the = comparison never
        // matches NULL.
        _stmt.bindText(_argIndex, url);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_id");
        final int _columnIndexOfRemoteArticleId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_remote_article_id");
        final int _columnIndexOfStyle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_style");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_title");
        final int _columnIndexOfSectionName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_section_name");
        final int _columnIndexOfSectionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_section_id");
        final int _columnIndexOfModified = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_modified");
        final int _columnIndexOfPublishedFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_published_from");
        final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_url");
        final int _columnIndexOfSummary = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_summary");
        final int _columnIndexOfBody = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_detail_body");
        final ArticleDetailEntity _result;
        // Only the first row is mapped; when step returns false the result becomes null.
        if (_stmt.step()) {
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final String _tmpRemoteArticleId;
          if (_stmt.isNull(_columnIndexOfRemoteArticleId)) {
            _tmpRemoteArticleId = null;
          } else {
            _tmpRemoteArticleId = _stmt.getText(_columnIndexOfRemoteArticleId);
          }
          final String _tmpStyle;
          if (_stmt.isNull(_columnIndexOfStyle)) {
            _tmpStyle = null;
          } else {
            _tmpStyle = _stmt.getText(_columnIndexOfStyle);
          }
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpSectionName;
          if (_stmt.isNull(_columnIndexOfSectionName)) {
            _tmpSectionName = null;
          } else {
            _tmpSectionName = _stmt.getText(_columnIndexOfSectionName);
          }
          final Long _tmpSectionId;
          if (_stmt.isNull(_columnIndexOfSectionId)) {
            _tmpSectionId = null;
          } else {
            // As in the other reads, a NULL section id stays null instead of being read as 0.
            _tmpSectionId = _stmt.getLong(_columnIndexOfSectionId);
          }
          final Long _tmpModified;
          if (_stmt.isNull(_columnIndexOfModified)) {
            _tmpModified = null;
          } else {
            _tmpModified = _stmt.getLong(_columnIndexOfModified);
          }
          final Long _tmpPublishedFrom;
          if (_stmt.isNull(_columnIndexOfPublishedFrom)) {
            _tmpPublishedFrom = null;
          } else {
            _tmpPublishedFrom = _stmt.getLong(_columnIndexOfPublishedFrom);
          }
          final String _tmpUrl;
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl);
          }
          final String _tmpSummary;
          if (_stmt.isNull(_columnIndexOfSummary)) {
            _tmpSummary = null;
          } else {
            _tmpSummary = _stmt.getText(_columnIndexOfSummary);
          }
          final String _tmpBody;
          if (_stmt.isNull(_columnIndexOfBody)) {
            _tmpBody = null;
          } else {
            _tmpBody = _stmt.getText(_columnIndexOfBody);
          }
          _result = new ArticleDetailEntity(_tmpId,_tmpRemoteArticleId,_tmpStyle,_tmpTitle,_tmpSectionName,_tmpSectionId,_tmpModified,_tmpPublishedFrom,_tmpUrl,_tmpSummary,_tmpBody);
        } else {
          // A URL with no stored detail reaches the caller as null.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Returns the new row id, which the author, image, source and video rows take as articleId.
  @Override
  public Object insert(final ArticleDetailEntity entities, final Continuation<? super Long> $completion) {
    // A null entity is rejected before any connection is taken.
    if (entities == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The insert runs inside the write transaction, and the key SQLite assigned comes back as
      // the suspend result, for example 7 for an entity built with id 0.
      return __insertAdapterOfArticleDetailEntity.insertAndReturnId(_connection, entities);
    }, $completion);
  }

  // Lists the type converters this DAO needs: none, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
