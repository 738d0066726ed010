/*
 * Stores and reads the news boxes of a screen layout in the `news_box` table, alone or grouped
 * with their article summaries or horoscope entries. Every method runs its SQL through
 * DBUtil.performSuspending on the shared database. Writes run in a writable transaction; reads run
 * read-only without one. Each read maps every row column by column into a new NewsBoxEntity. NULL
 * columns become null fields, 0/1 integers become Booleans and 64-bit integers are narrowed to int
 * where the entity holds an int. The two join queries build an insertion-ordered map from each box
 * to the child rows found for it, in box position order.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.daos;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import com.zenvatra.newsreader.stirileprotv.ro.data.entities.ArticleSummaryEntity;
import com.zenvatra.newsreader.stirileprotv.ro.data.entities.HoroscopeEntity;
import com.zenvatra.newsreader.stirileprotv.ro.data.entities.NewsBoxEntity;
import com.zenvatra.newsreader.stirileprotv.ro.data.models.LabelPartners;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.room.util.SQLiteStatementUtil;

public final class NewsBoxDao_Impl implements NewsBoxDao {
  /**
   * Database every query runs against; each method opens its own connection through DBUtil rather
   * than keeping one.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by insert; it pairs the INSERT text with the bind
   * step that fills its twelve placeholders in column order.
   */
  private final EntityInsertAdapter<NewsBoxEntity> __insertAdapterOfNewsBoxEntity;

  public NewsBoxDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfNewsBoxEntity = new EntityInsertAdapter<NewsBoxEntity>() {
      @Override
      protected String createQuery() {
        // nullif turns an id of 0 into NULL so the database picks the key for new boxes. OR IGNORE
        // makes a row that breaks a constraint be skipped instead of failing the call. The twelve
        // placeholders must stay in the same order as the bind indexes below.
        return "INSERT OR IGNORE INTO `news_box` (`news_box_id`,`news_box_type`,`news_box_title`,`news_box_number`,`news_box_offset`,`news_box_source`,`news_box_show_offline`,`news_box_dfp_source`,`news_box_dfp_source_no_targeting`,`news_box_stream_url`,`news_box_background_image`,`news_box_position`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SQLiteStatement statement, NewsBoxEntity entity) {
        // The id is a primitive and always bound; a value of 0 is what the SQL's nullif turns into
        // NULL.
        statement.bindLong(1, entity.getId());
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getType());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTitle());
        }
        if (entity.getNumber() == null) {
          statement.bindNull(4);
        } else {
          // The nullable Integer is unboxed only after the null check, so a null number stores
          // NULL rather than throwing.
          statement.bindLong(4, entity.getNumber().intValue());
        }
        if (entity.getOffset() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getOffset().intValue());
        }
        if (entity.getSource() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getSource());
        }
        // The nullable Boolean becomes NULL, 1 or 0, which is the form the read methods decode
        // back with a non-zero test.
        final Integer _tmp;
        if (entity.getShowOffline() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getShowOffline() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp);
        }
        if (entity.getDfpSource() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getDfpSource());
        }
        if (entity.getDfpSourceNoTargeting() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getDfpSourceNoTargeting());
        }
        if (entity.getStreamUrl() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getStreamUrl());
        }
        if (entity.getBackgroundImage() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getBackgroundImage());
        }
        // Position is a primitive int and has no null branch; it is the key every read sorts boxes
        // by.
        statement.bindLong(12, entity.getPosition());
      }
    };
  }

  @Override
  public Object insert(final NewsBoxEntity entity, final Continuation<? super Long> $completion) {
    // false marks the work as not read-only and true runs it in a transaction, so the insert is
    // done as one unit.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Binds the entity through the adapter above, runs the INSERT and hands back the row id as
      // the suspend result.
      return __insertAdapterOfNewsBoxEntity.insertAndReturnId(_connection, entity);
    }, $completion);
  }

  @Override
  public Object clearAll(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // No WHERE clause: every box row is removed in one statement inside a write transaction.
      final String _sql = "DELETE FROM news_box";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step runs the DELETE; the statement returns no rows, so the step's result is
        // not needed.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        // Closing in finally releases the prepared statement even when step throws, so the
        // connection is not left holding it.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object get(final Continuation<? super List<NewsBoxEntity>> $completion) {
    // Sorting by position gives callers the boxes in layout order, lowest position first.
    final String _sql = "SELECT * FROM news_box ORDER BY news_box_position ASC";
    // true opens the connection read-only and false skips the transaction, since a single SELECT
    // needs neither.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Columns are looked up by name, so the column order of SELECT * does not matter; a
        // missing column makes the lookup throw before any row is read.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "news_box_id");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "news_box_type");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "news_box_title");
        final int _columnIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "news_box_number");
        final int _columnIndexOfOffset = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "news_box_offset");
        final int _columnIndexOfSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "news_box_source");
        final int _columnIndexOfShowOffline = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "news_box_show_offline");
        final int _columnIndexOfDfpSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "news_box_dfp_source");
        final int _columnIndexOfDfpSourceNoTargeting = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "news_box_dfp_source_no_targeting");
        final int _columnIndexOfStreamUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "news_box_stream_url");
        final int _columnIndexOfBackgroundImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "news_box_background_image");
        final int _columnIndexOfPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "news_box_position");
        final List<NewsBoxEntity> _result = new ArrayList<NewsBoxEntity>();
        // Each step moves to the next row until none remain; an empty table gives an empty list,
        // never null.
        while (_stmt.step()) {
          final NewsBoxEntity _item;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final Integer _tmpNumber;
          if (_stmt.isNull(_columnIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            // The stored 64-bit value is cast to int, so values inside int range come back
            // unchanged, e.g. 10 reads as 10.
            _tmpNumber = (int) (_stmt.getLong(_columnIndexOfNumber));
          }
          final Integer _tmpOffset;
          if (_stmt.isNull(_columnIndexOfOffset)) {
            _tmpOffset = null;
          } else {
            _tmpOffset = (int) (_stmt.getLong(_columnIndexOfOffset));
          }
          final String _tmpSource;
          if (_stmt.isNull(_columnIndexOfSource)) {
            _tmpSource = null;
          } else {
            _tmpSource = _stmt.getText(_columnIndexOfSource);
          }
          final Boolean _tmpShowOffline;
          final Integer _tmp;
          if (_stmt.isNull(_columnIndexOfShowOffline)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(_columnIndexOfShowOffline));
          }
          // Any non-zero integer reads as true and 0 as false, so a stored 2 also becomes true;
          // NULL stays null.
          _tmpShowOffline = _tmp == null ? null : _tmp != 0;
          final String _tmpDfpSource;
          if (_stmt.isNull(_columnIndexOfDfpSource)) {
            _tmpDfpSource = null;
          } else {
            _tmpDfpSource = _stmt.getText(_columnIndexOfDfpSource);
          }
          final String _tmpDfpSourceNoTargeting;
          if (_stmt.isNull(_columnIndexOfDfpSourceNoTargeting)) {
            _tmpDfpSourceNoTargeting = null;
          } else {
            _tmpDfpSourceNoTargeting = _stmt.getText(_columnIndexOfDfpSourceNoTargeting);
          }
          final String _tmpStreamUrl;
          if (_stmt.isNull(_columnIndexOfStreamUrl)) {
            _tmpStreamUrl = null;
          } else {
            _tmpStreamUrl = _stmt.getText(_columnIndexOfStreamUrl);
          }
          final String _tmpBackgroundImage;
          if (_stmt.isNull(_columnIndexOfBackgroundImage)) {
            _tmpBackgroundImage = null;
          } else {
            _tmpBackgroundImage = _stmt.getText(_columnIndexOfBackgroundImage);
          }
          final int _tmpPosition;
          // Position is read without a null check; SQLite reads a NULL integer column as 0.
          _tmpPosition = (int) (_stmt.getLong(_columnIndexOfPosition));
          _item = new NewsBoxEntity(_tmpId,_tmpType,_tmpTitle,_tmpNumber,_tmpOffset,_tmpSource,_tmpShowOffline,_tmpDfpSource,_tmpDfpSourceNoTargeting,_tmpStreamUrl,_tmpBackgroundImage,_tmpPosition);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getCount(final Continuation<? super Integer> $completion) {
    // COUNT over the id column counts rows whose id is not NULL.
    final String _sql = "SELECT COUNT(news_box_id) FROM news_box";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final Integer _result;
        // COUNT yields exactly one row even for an empty table, so the first step returns the
        // count, 0 when there are no boxes.
        if (_stmt.step()) {
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(0));
          }
          _result = _tmp;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object loadWithSummaries(
      final Continuation<? super Map<NewsBoxEntity, ? extends List<ArticleSummaryEntity>>> $completion) {
    // An inner JOIN only returns boxes with at least one summary whose parent id equals the box
    // id. A box with three summaries comes back as three rows, each repeating the box columns.
    // Rows are sorted by the box's position.
    final String _sql = "SELECT * FROM news_box JOIN article_summary ON news_box.news_box_id = article_summary.article_summary_parent_id ORDER BY news_box_position ASC";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "news_box_id");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "news_box_type");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "news_box_title");
        final int _columnIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "news_box_number");
        final int _columnIndexOfOffset = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "news_box_offset");
        final int _columnIndexOfSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "news_box_source");
        final int _columnIndexOfShowOffline = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "news_box_show_offline");
        final int _columnIndexOfDfpSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "news_box_dfp_source");
        final int _columnIndexOfDfpSourceNoTargeting = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "news_box_dfp_source_no_targeting");
        final int _columnIndexOfStreamUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "news_box_stream_url");
        final int _columnIndexOfBackgroundImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "news_box_background_image");
        final int _columnIndexOfPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "news_box_position");
        // Summary columns carry the article_summary_ prefix, so they are found by name next to the
        // box columns with no clash.
        final int _columnIndexOfId_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_summary_id");
        final int _columnIndexOfParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_summary_parent_id");
        final int _columnIndexOfStyle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_summary_style");
        final int _columnIndexOfArticleId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_summary_articleId");
        final int _columnIndexOfTitle_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_summary_title");
        final int _columnIndexOfSummary = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_summary_summary");
        final int _columnIndexOfSectionName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_summary_sectionName");
        final int _columnIndexOfSectionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_summary_sectionId");
        final int _columnIndexOfPublishedFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_summary_published_from");
        final int _columnIndexOfModified = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_summary_modified");
        final int _columnIndexOfHasVideo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_summary_hasVideo");
        final int _columnIndexOfImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_summary_image");
        final int _columnIndexOfExternal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_summary_external");
        final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_summary_url");
        final int _columnIndexOfLabel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_summary_label");
        final int _columnIndexOfHasAllImagesCached = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_summary_has_all_images_cached");
        final int _columnIndexOfText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_summary_label_partners_text");
        final int _columnIndexOfLink = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_summary_label_partners_link");
        // A LinkedHashMap keeps keys in first-seen order, which is the position order of the
        // query, so iteration follows the layout.
        final Map<NewsBoxEntity, List<ArticleSummaryEntity>> _collectionEntity = new LinkedHashMap<NewsBoxEntity, List<ArticleSummaryEntity>>();
        while (_stmt.step()) {
          final NewsBoxEntity _key;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final Integer _tmpNumber;
          if (_stmt.isNull(_columnIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = (int) (_stmt.getLong(_columnIndexOfNumber));
          }
          final Integer _tmpOffset;
          if (_stmt.isNull(_columnIndexOfOffset)) {
            _tmpOffset = null;
          } else {
            _tmpOffset = (int) (_stmt.getLong(_columnIndexOfOffset));
          }
          final String _tmpSource;
          if (_stmt.isNull(_columnIndexOfSource)) {
            _tmpSource = null;
          } else {
            _tmpSource = _stmt.getText(_columnIndexOfSource);
          }
          final Boolean _tmpShowOffline;
          final Integer _tmp;
          if (_stmt.isNull(_columnIndexOfShowOffline)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(_columnIndexOfShowOffline));
          }
          _tmpShowOffline = _tmp == null ? null : _tmp != 0;
          final String _tmpDfpSource;
          if (_stmt.isNull(_columnIndexOfDfpSource)) {
            _tmpDfpSource = null;
          } else {
            _tmpDfpSource = _stmt.getText(_columnIndexOfDfpSource);
          }
          final String _tmpDfpSourceNoTargeting;
          if (_stmt.isNull(_columnIndexOfDfpSourceNoTargeting)) {
            _tmpDfpSourceNoTargeting = null;
          } else {
            _tmpDfpSourceNoTargeting = _stmt.getText(_columnIndexOfDfpSourceNoTargeting);
          }
          final String _tmpStreamUrl;
          if (_stmt.isNull(_columnIndexOfStreamUrl)) {
            _tmpStreamUrl = null;
          } else {
            _tmpStreamUrl = _stmt.getText(_columnIndexOfStreamUrl);
          }
          final String _tmpBackgroundImage;
          if (_stmt.isNull(_columnIndexOfBackgroundImage)) {
            _tmpBackgroundImage = null;
          } else {
            _tmpBackgroundImage = _stmt.getText(_columnIndexOfBackgroundImage);
          }
          final int _tmpPosition;
          _tmpPosition = (int) (_stmt.getLong(_columnIndexOfPosition));
          _key = new NewsBoxEntity(_tmpId,_tmpType,_tmpTitle,_tmpNumber,_tmpOffset,_tmpSource,_tmpShowOffline,_tmpDfpSource,_tmpDfpSourceNoTargeting,_tmpStreamUrl,_tmpBackgroundImage,_tmpPosition);
          // Lookup uses NewsBoxEntity equals and hashCode. The repeated box columns of a box's
          // rows collect into one list only when the entities built from them compare equal;
          // otherwise each row opens its own entry.
          List<ArticleSummaryEntity> _collectionItem = _collectionEntity.get(_key);
          if (_collectionItem == null) {
            _collectionItem = new ArrayList<ArticleSummaryEntity>();
            _collectionEntity.put(_key, _collectionItem);
          }
          // A row whose summary columns are all null adds no summary to the box
          if (!(_stmt.isNull(_columnIndexOfId_1) && _stmt.isNull(_columnIndexOfParentId) && _stmt.isNull(_columnIndexOfStyle) && _stmt.isNull(_columnIndexOfArticleId) && _stmt.isNull(_columnIndexOfTitle_1) && _stmt.isNull(_columnIndexOfSummary) && _stmt.isNull(_columnIndexOfSectionName) && _stmt.isNull(_columnIndexOfSectionId) && _stmt.isNull(_columnIndexOfPublishedFrom) && _stmt.isNull(_columnIndexOfModified) && _stmt.isNull(_columnIndexOfHasVideo) && _stmt.isNull(_columnIndexOfImage) && _stmt.isNull(_columnIndexOfExternal) && _stmt.isNull(_columnIndexOfUrl) && _stmt.isNull(_columnIndexOfLabel) && _stmt.isNull(_columnIndexOfHasAllImagesCached) && _stmt.isNull(_columnIndexOfText) && _stmt.isNull(_columnIndexOfLink))) {
            final ArticleSummaryEntity _item_1;
            final long _tmpId_1;
            // The id and parent id are read as primitives with no null check; SQLite reads a NULL
            // integer as 0.
            _tmpId_1 = _stmt.getLong(_columnIndexOfId_1);
            final long _tmpParentId;
            _tmpParentId = _stmt.getLong(_columnIndexOfParentId);
            final String _tmpStyle;
            if (_stmt.isNull(_columnIndexOfStyle)) {
              _tmpStyle = null;
            } else {
              _tmpStyle = _stmt.getText(_columnIndexOfStyle);
            }
            final String _tmpArticleId;
            if (_stmt.isNull(_columnIndexOfArticleId)) {
              _tmpArticleId = null;
            } else {
              _tmpArticleId = _stmt.getText(_columnIndexOfArticleId);
            }
            final String _tmpTitle_1;
            if (_stmt.isNull(_columnIndexOfTitle_1)) {
              _tmpTitle_1 = null;
            } else {
              _tmpTitle_1 = _stmt.getText(_columnIndexOfTitle_1);
            }
            final String _tmpSummary;
            if (_stmt.isNull(_columnIndexOfSummary)) {
              _tmpSummary = null;
            } else {
              _tmpSummary = _stmt.getText(_columnIndexOfSummary);
            }
            final String _tmpSectionName;
            if (_stmt.isNull(_columnIndexOfSectionName)) {
              _tmpSectionName = null;
            } else {
              _tmpSectionName = _stmt.getText(_columnIndexOfSectionName);
            }
            // Section id, published-from and modified are nullable Longs, kept as full 64-bit
            // values with no int narrowing.
            final Long _tmpSectionId;
            if (_stmt.isNull(_columnIndexOfSectionId)) {
              _tmpSectionId = null;
            } else {
              _tmpSectionId = _stmt.getLong(_columnIndexOfSectionId);
            }
            final Long _tmpPublishedFrom;
            if (_stmt.isNull(_columnIndexOfPublishedFrom)) {
              _tmpPublishedFrom = null;
            } else {
              _tmpPublishedFrom = _stmt.getLong(_columnIndexOfPublishedFrom);
            }
            final Long _tmpModified;
            if (_stmt.isNull(_columnIndexOfModified)) {
              _tmpModified = null;
            } else {
              _tmpModified = _stmt.getLong(_columnIndexOfModified);
            }
            final Boolean _tmpHasVideo;
            final Integer _tmp_1;
            if (_stmt.isNull(_columnIndexOfHasVideo)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = (int) (_stmt.getLong(_columnIndexOfHasVideo));
            }
            _tmpHasVideo = _tmp_1 == null ? null : _tmp_1 != 0;
            final String _tmpImage;
            if (_stmt.isNull(_columnIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _stmt.getText(_columnIndexOfImage);
            }
            final Boolean _tmpExternal;
            final Integer _tmp_2;
            if (_stmt.isNull(_columnIndexOfExternal)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = (int) (_stmt.getLong(_columnIndexOfExternal));
            }
            _tmpExternal = _tmp_2 == null ? null : _tmp_2 != 0;
            final String _tmpUrl;
            if (_stmt.isNull(_columnIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _stmt.getText(_columnIndexOfUrl);
            }
            final String _tmpLabel;
            if (_stmt.isNull(_columnIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _stmt.getText(_columnIndexOfLabel);
            }
            // This flag is a primitive boolean with no null branch: a NULL reads as 0 and so
            // becomes false, and any non-zero value becomes true.
            final boolean _tmpHasAllImagesCached;
            final int _tmp_3;
            _tmp_3 = (int) (_stmt.getLong(_columnIndexOfHasAllImagesCached));
            _tmpHasAllImagesCached = _tmp_3 != 0;
            final LabelPartners _tmpLabel_partners;
            final String _tmpText;
            if (_stmt.isNull(_columnIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _stmt.getText(_columnIndexOfText);
            }
            final String _tmpLink;
            if (_stmt.isNull(_columnIndexOfLink)) {
              _tmpLink = null;
            } else {
              _tmpLink = _stmt.getText(_columnIndexOfLink);
            }
            // LabelPartners is always built, even when both its text and link are NULL, so a
            // summary never carries a null LabelPartners object.
            _tmpLabel_partners = new LabelPartners(_tmpText,_tmpLink);
            _item_1 = new ArticleSummaryEntity(_tmpId_1,_tmpParentId,_tmpStyle,_tmpArticleId,_tmpTitle_1,_tmpSummary,_tmpSectionName,_tmpSectionId,_tmpPublishedFrom,_tmpModified,_tmpHasVideo,_tmpImage,_tmpExternal,_tmpUrl,_tmpLabel,_tmpHasAllImagesCached,_tmpLabel_partners);
            // The summary joins its box's list in row order, which within one box is whatever
            // order the database returns for equal positions.
            _collectionItem.add(_item_1);
          }
        }
        return _collectionEntity;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object loadWithHoroscope(
      final Continuation<? super Map<NewsBoxEntity, ? extends List<HoroscopeEntity>>> $completion) {
    // As with summaries, the inner JOIN keeps only boxes with at least one horoscope row whose
    // parentId equals the box id, ordered by box position.
    final String _sql = "SELECT * FROM news_box JOIN horoscope ON news_box.news_box_id = horoscope.parentId ORDER BY news_box_position ASC";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "news_box_id");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "news_box_type");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "news_box_title");
        final int _columnIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "news_box_number");
        final int _columnIndexOfOffset = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "news_box_offset");
        final int _columnIndexOfSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "news_box_source");
        final int _columnIndexOfShowOffline = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "news_box_show_offline");
        final int _columnIndexOfDfpSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "news_box_dfp_source");
        final int _columnIndexOfDfpSourceNoTargeting = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "news_box_dfp_source_no_targeting");
        final int _columnIndexOfStreamUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "news_box_stream_url");
        final int _columnIndexOfBackgroundImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "news_box_background_image");
        final int _columnIndexOfPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "news_box_position");
        // The horoscope columns use unprefixed names, so these lookups depend on the box columns
        // all having their news_box_ prefix.
        final int _columnIndexOfId_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentId");
        final int _columnIndexOfGeneralText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "generalText");
        // Insertion-ordered map from box to its horoscope rows, filled the same way as the summary
        // map above.
        final Map<NewsBoxEntity, List<HoroscopeEntity>> _collectionEntity = new LinkedHashMap<NewsBoxEntity, List<HoroscopeEntity>>();
        while (_stmt.step()) {
          final NewsBoxEntity _key;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final Integer _tmpNumber;
          if (_stmt.isNull(_columnIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = (int) (_stmt.getLong(_columnIndexOfNumber));
          }
          final Integer _tmpOffset;
          if (_stmt.isNull(_columnIndexOfOffset)) {
            _tmpOffset = null;
          } else {
            _tmpOffset = (int) (_stmt.getLong(_columnIndexOfOffset));
          }
          final String _tmpSource;
          if (_stmt.isNull(_columnIndexOfSource)) {
            _tmpSource = null;
          } else {
            _tmpSource = _stmt.getText(_columnIndexOfSource);
          }
          final Boolean _tmpShowOffline;
          final Integer _tmp;
          if (_stmt.isNull(_columnIndexOfShowOffline)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(_columnIndexOfShowOffline));
          }
          _tmpShowOffline = _tmp == null ? null : _tmp != 0;
          final String _tmpDfpSource;
          if (_stmt.isNull(_columnIndexOfDfpSource)) {
            _tmpDfpSource = null;
          } else {
            _tmpDfpSource = _stmt.getText(_columnIndexOfDfpSource);
          }
          final String _tmpDfpSourceNoTargeting;
          if (_stmt.isNull(_columnIndexOfDfpSourceNoTargeting)) {
            _tmpDfpSourceNoTargeting = null;
          } else {
            _tmpDfpSourceNoTargeting = _stmt.getText(_columnIndexOfDfpSourceNoTargeting);
          }
          final String _tmpStreamUrl;
          if (_stmt.isNull(_columnIndexOfStreamUrl)) {
            _tmpStreamUrl = null;
          } else {
            _tmpStreamUrl = _stmt.getText(_columnIndexOfStreamUrl);
          }
          final String _tmpBackgroundImage;
          if (_stmt.isNull(_columnIndexOfBackgroundImage)) {
            _tmpBackgroundImage = null;
          } else {
            _tmpBackgroundImage = _stmt.getText(_columnIndexOfBackgroundImage);
          }
          final int _tmpPosition;
          _tmpPosition = (int) (_stmt.getLong(_columnIndexOfPosition));
          _key = new NewsBoxEntity(_tmpId,_tmpType,_tmpTitle,_tmpNumber,_tmpOffset,_tmpSource,_tmpShowOffline,_tmpDfpSource,_tmpDfpSourceNoTargeting,_tmpStreamUrl,_tmpBackgroundImage,_tmpPosition);
          // Rows for one box are grouped by NewsBoxEntity equality, so each box's horoscope
          // entries end up in one list.
          List<HoroscopeEntity> _collectionItem = _collectionEntity.get(_key);
          if (_collectionItem == null) {
            _collectionItem = new ArrayList<HoroscopeEntity>();
            _collectionEntity.put(_key, _collectionItem);
          }
          // A row whose horoscope columns are all null adds no horoscope to the box
          if (!(_stmt.isNull(_columnIndexOfId_1) && _stmt.isNull(_columnIndexOfParentId) && _stmt.isNull(_columnIndexOfGeneralText))) {
            final HoroscopeEntity _item_1;
            final long _tmpId_1;
            // The id and parentId are primitives; a NULL in either reads as 0.
            _tmpId_1 = _stmt.getLong(_columnIndexOfId_1);
            final long _tmpParentId;
            _tmpParentId = _stmt.getLong(_columnIndexOfParentId);
            final String _tmpGeneralText;
            if (_stmt.isNull(_columnIndexOfGeneralText)) {
              _tmpGeneralText = null;
            } else {
              _tmpGeneralText = _stmt.getText(_columnIndexOfGeneralText);
            }
            // Each entry keeps its own parentId, which matches the key box's id through the join
            // condition.
            _item_1 = new HoroscopeEntity(_tmpId_1,_tmpParentId,_tmpGeneralText);
            _collectionItem.add(_item_1);
          }
        }
        return _collectionEntity;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Returns an empty list because every column here is converted inline and none needs a separate
   * type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
