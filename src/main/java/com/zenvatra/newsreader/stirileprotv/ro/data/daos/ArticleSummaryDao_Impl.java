/*
 * Keeps short article summaries in the article_summary table of a RoomDatabase and reads them
 * back. Each row holds a parent news-box id, display fields and three boolean flags, and the label
 * partner object is split into two columns of its own. Every public method is one suspending call
 * to DBUtil.performSuspending with a connection the database supplies. Writes (bulk insert, delete
 * all, delete by url, change of parent) run inside a transaction. Reads (all rows, rows of one
 * parent, one row for a url) rebuild entities column by column by name, so the insert binding and
 * the three read mappings must stay aligned with the column list.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.daos;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.zenvatra.newsreader.stirileprotv.ro.data.entities.ArticleSummaryEntity;
import com.zenvatra.newsreader.stirileprotv.ro.data.models.LabelPartners;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ArticleSummaryDao_Impl implements ArticleSummaryDao {
  // The database every method hands to DBUtil.performSuspending, which obtains the connection the
  // statements are prepared and run on.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insertAll call; it holds the INSERT text and
  // the per-entity binding.
  private final EntityInsertAdapter<ArticleSummaryEntity> __insertAdapterOfArticleSummaryEntity;

  // Only stores the database and builds the insert adapter; no statement is prepared or run until
  // one of the methods is called.
  public ArticleSummaryDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfArticleSummaryEntity = new EntityInsertAdapter<ArticleSummaryEntity>() {
      @Override
      protected String createQuery() {
        // INSERT OR IGNORE makes SQLite skip, without raising an error, any row that breaks a
        // uniqueness or other constraint, and the row already stored is kept. Re-inserting a
        // summary whose id already exists therefore leaves the stored data unchanged. The id
        // placeholder is wrapped in nullif(?, 0), so an id of 0 is written as NULL and any other
        // id as given.
        return "INSERT OR IGNORE INTO `article_summary` (`article_summary_id`,`article_summary_parent_id`,`article_summary_style`,`article_summary_articleId`,`article_summary_title`,`article_summary_summary`,`article_summary_sectionName`,`article_summary_sectionId`,`article_summary_published_from`,`article_summary_modified`,`article_summary_hasVideo`,`article_summary_image`,`article_summary_external`,`article_summary_url`,`article_summary_label`,`article_summary_has_all_images_cached`,`article_summary_label_partners_text`,`article_summary_label_partners_link`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder numbers 1 to 18 follow the column order in createQuery, so adding, removing or
      // reordering a column means renumbering every bind call after it. Absent nullable fields
      // become SQL NULL, strings are bound as text and numbers as integers.
      @Override
      protected void bind(final SQLiteStatement statement,
          final ArticleSummaryEntity entity) {
        // An id of 0 meets the nullif in the query and is stored as NULL. The parent id is a
        // primitive and is always bound as a number.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getParentId());
        if (entity.getStyle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getStyle());
        }
        if (entity.getArticleId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getArticleId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getTitle());
        }
        if (entity.getSummary() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getSummary());
        }
        if (entity.getSectionName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getSectionName());
        }
        // Section id, publish time and modified time are nullable Long values. They are tested for
        // null before unboxing, so an absent value becomes NULL instead of throwing.
        if (entity.getSectionId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getSectionId());
        }
        if (entity.getPublishedFrom() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getPublishedFrom());
        }
        if (entity.getModified() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getModified());
        }
        // Nullable Boolean flags are stored in three states: true as 1, false as 0 and null as
        // NULL. The read methods turn these back into true, false and null.
        final Integer _tmp = entity.getHasVideo() == null ? null : (entity.getHasVideo() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp);
        }
        if (entity.getImage() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getImage());
        }
        final Integer _tmp_1 = entity.getExternal() == null ? null : (entity.getExternal() ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_1);
        }
        if (entity.getUrl() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getUrl());
        }
        if (entity.getLabel() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getLabel());
        }
        // This flag is a non-null boolean, so it is always written as 1 or 0 and never as NULL.
        final int _tmp_2 = entity.getHasAllImagesCached() ? 1 : 0;
        statement.bindLong(16, _tmp_2);
        // The label partners object is used without a null check, so every entity passed in must
        // carry a non-null LabelPartners. Its text and link fill two separate columns and each may
        // be null.
        if (entity.getLabelPartners().getText() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getLabelPartners().getText());
        }
        if (entity.getLabelPartners().getLink() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getLabelPartners().getLink());
        }
      }
    };
  }

  @Override
  public Object clearAll(final Continuation<? super Unit> $completion) {
    // Deletes every row, since there is no WHERE clause. The false, true arguments run the call as
    // a write inside a transaction.
    final String _sql = "DELETE FROM article_summary";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // One step executes the DELETE; it yields no rows, so the return value of step is not
        // needed.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        // Closing in finally releases the prepared statement even when step throws.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object clearByUrl(final String url, final Continuation<? super Unit> $completion) {
    // Only rows whose url equals the argument exactly are removed. With no match nothing is
    // deleted and no error is raised.
    final String _sql = "DELETE FROM article_summary WHERE article_summary_url = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindText(_argIndex, url);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object get(final Continuation<? super List<ArticleSummaryEntity>> $completion) {
    // SELECT * has no ORDER BY, so the list comes back in whatever order SQLite scans the table.
    // An empty table gives an empty list, not null.
    final String _sql = "SELECT * FROM article_summary";
    // The true, false arguments mark this as a read-only call outside an explicit transaction.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are looked up by name once, before the loop, so the mapping does not
        // depend on the order in which SELECT * returns columns. getColumnIndexOrThrow fails at
        // once if a named column is not in the result.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_summary_id");
        final int _columnIndexOfParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_summary_parent_id");
        final int _columnIndexOfStyle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_summary_style");
        final int _columnIndexOfArticleId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_summary_articleId");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_summary_title");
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
        // Filled row by row and returned whole once the cursor is exhausted.
        final List<ArticleSummaryEntity> _result = new ArrayList<ArticleSummaryEntity>();
        // Each step moves to the next row and returns false after the last one, which ends the
        // loop; every row becomes one new entity.
        while (_stmt.step()) {
          final long _tmpId;
          // Id and parent id are read with getLong and no null test, so a NULL in either column
          // comes back as 0.
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final long _tmpParentId;
          _tmpParentId = _stmt.getLong(_columnIndexOfParentId);
          final String _tmpStyle;
          // Text and nullable number columns are tested with isNull first, so NULL maps to Java
          // null rather than to an empty string or 0.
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
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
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
          final Integer _tmp;
          if (_stmt.isNull(_columnIndexOfHasVideo)) {
            _tmp = null;
          } else {
            // The stored integer is narrowed to int, and any non-zero value counts as true. A
            // stored 1 or 2 both read back as true, 0 reads as false, and NULL stays null.
            _tmp = (int) (_stmt.getLong(_columnIndexOfHasVideo));
          }
          _tmpHasVideo = _tmp == null ? null : _tmp != 0;
          final String _tmpImage;
          if (_stmt.isNull(_columnIndexOfImage)) {
            _tmpImage = null;
          } else {
            _tmpImage = _stmt.getText(_columnIndexOfImage);
          }
          final Boolean _tmpExternal;
          final Integer _tmp_1;
          if (_stmt.isNull(_columnIndexOfExternal)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = (int) (_stmt.getLong(_columnIndexOfExternal));
          }
          _tmpExternal = _tmp_1 == null ? null : _tmp_1 != 0;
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
          final boolean _tmpHasAllImagesCached;
          final int _tmp_2;
          // There is no isNull test here, so a NULL in this column reads as 0 and therefore as
          // false.
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfHasAllImagesCached));
          _tmpHasAllImagesCached = _tmp_2 != 0;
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
          // LabelPartners is built even when both its columns are NULL. Entities read back
          // therefore always carry a LabelPartners object and meet the non-null rule the insert
          // binding needs.
          final LabelPartners _tmpLabelPartners = new LabelPartners(_tmpText,_tmpLink);
          // Arguments follow the entity constructor's parameter order. That order matches the
          // column order, except that the two label partner values are grouped into one object at
          // the end.
          _result.add(new ArticleSummaryEntity(_tmpId,_tmpParentId,_tmpStyle,_tmpArticleId,_tmpTitle,_tmpSummary,_tmpSectionName,_tmpSectionId,_tmpPublishedFrom,_tmpModified,_tmpHasVideo,_tmpImage,_tmpExternal,_tmpUrl,_tmpLabel,_tmpHasAllImagesCached,_tmpLabelPartners));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getByNewsBoxId(final long newsBoxId,
      final Continuation<? super List<ArticleSummaryEntity>> $completion) {
    // Returns every summary whose parent id equals newsBoxId, in no guaranteed order; a parent
    // with no rows gives an empty list.
    final String _sql = "SELECT * FROM article_summary WHERE article_summary_parent_id = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The parameter is bound before the column lookup; neither step reads data, and the query
        // only runs at the first step.
        _stmt.bindLong(_argIndex, newsBoxId);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_summary_id");
        final int _columnIndexOfParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_summary_parent_id");
        final int _columnIndexOfStyle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_summary_style");
        final int _columnIndexOfArticleId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_summary_articleId");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_summary_title");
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
        final List<ArticleSummaryEntity> _result = new ArrayList<ArticleSummaryEntity>();
        // Same row mapping as in get; any change to one of the three read mappings has to be made
        // in all of them.
        while (_stmt.step()) {
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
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
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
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
          final Integer _tmp;
          if (_stmt.isNull(_columnIndexOfHasVideo)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(_columnIndexOfHasVideo));
          }
          _tmpHasVideo = _tmp == null ? null : _tmp != 0;
          final String _tmpImage;
          if (_stmt.isNull(_columnIndexOfImage)) {
            _tmpImage = null;
          } else {
            _tmpImage = _stmt.getText(_columnIndexOfImage);
          }
          final Boolean _tmpExternal;
          final Integer _tmp_1;
          if (_stmt.isNull(_columnIndexOfExternal)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = (int) (_stmt.getLong(_columnIndexOfExternal));
          }
          _tmpExternal = _tmp_1 == null ? null : _tmp_1 != 0;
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
          final boolean _tmpHasAllImagesCached;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfHasAllImagesCached));
          _tmpHasAllImagesCached = _tmp_2 != 0;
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
          final LabelPartners _tmpLabelPartners = new LabelPartners(_tmpText,_tmpLink);
          _result.add(new ArticleSummaryEntity(_tmpId,_tmpParentId,_tmpStyle,_tmpArticleId,_tmpTitle,_tmpSummary,_tmpSectionName,_tmpSectionId,_tmpPublishedFrom,_tmpModified,_tmpHasVideo,_tmpImage,_tmpExternal,_tmpUrl,_tmpLabel,_tmpHasAllImagesCached,_tmpLabelPartners));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Returns the first summary stored under this url, or null.
  @Override
  public Object getByUrl(final String url, final Continuation<? super ArticleSummaryEntity> $completion) {
    // LIMIT 1 stops after one row. When several rows share the url, which one is returned is up to
    // SQLite, since there is no ORDER BY.
    final String _sql = "SELECT * FROM article_summary WHERE article_summary_url = ? LIMIT 1";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindText(_argIndex, url);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_summary_id");
        final int _columnIndexOfParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_summary_parent_id");
        final int _columnIndexOfStyle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_summary_style");
        final int _columnIndexOfArticleId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_summary_articleId");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_summary_title");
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
        final ArticleSummaryEntity _result;
        // A single step instead of a loop: true means a row was found and is mapped, false means
        // the url matched nothing.
        if (_stmt.step()) {
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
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
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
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
          final Integer _tmp;
          if (_stmt.isNull(_columnIndexOfHasVideo)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(_columnIndexOfHasVideo));
          }
          _tmpHasVideo = _tmp == null ? null : _tmp != 0;
          final String _tmpImage;
          if (_stmt.isNull(_columnIndexOfImage)) {
            _tmpImage = null;
          } else {
            _tmpImage = _stmt.getText(_columnIndexOfImage);
          }
          final Boolean _tmpExternal;
          final Integer _tmp_1;
          if (_stmt.isNull(_columnIndexOfExternal)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = (int) (_stmt.getLong(_columnIndexOfExternal));
          }
          _tmpExternal = _tmp_1 == null ? null : _tmp_1 != 0;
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
          final boolean _tmpHasAllImagesCached;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfHasAllImagesCached));
          _tmpHasAllImagesCached = _tmp_2 != 0;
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
          final LabelPartners _tmpLabelPartners = new LabelPartners(_tmpText,_tmpLink);
          _result = new ArticleSummaryEntity(_tmpId,_tmpParentId,_tmpStyle,_tmpArticleId,_tmpTitle,_tmpSummary,_tmpSectionName,_tmpSectionId,_tmpPublishedFrom,_tmpModified,_tmpHasVideo,_tmpImage,_tmpExternal,_tmpUrl,_tmpLabel,_tmpHasAllImagesCached,_tmpLabelPartners);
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
  public Object insertAll(final List<ArticleSummaryEntity> entities,
      final Continuation<? super Unit> $completion) {
    // A null list throws NullPointerException before any database work starts.
    if (entities == null) throw new NullPointerException();
    // Runs as a write inside a transaction, so if inserting one entity throws, the entities
    // already inserted by this call are rolled back. Rows skipped by OR IGNORE raise no error and
    // do not stop the batch.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The adapter binds and runs the INSERT for each entity in list order; an empty list inserts
      // nothing.
      __insertAdapterOfArticleSummaryEntity.insert(_connection, entities);
      // Unit.INSTANCE is the Kotlin value a suspend function returns when it has no result.
      return Unit.INSTANCE;
    }, $completion);
  }

  // Moves one summary (by its own id) under another news box: the new parent id is the
  // first parameter of the statement, the summary id the second.
  @Override
  public Object update(final long id, final long parentId,
      final Continuation<? super Unit> $completion) {
    // If no row has this id, the UPDATE matches nothing and the call still completes normally.
    final String _sql = "UPDATE article_summary SET article_summary_parent_id = ? WHERE article_summary_id = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, parentId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        // step runs the UPDATE. The number of changed rows is not read, so the caller cannot tell
        // whether any row was moved.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Returns an empty list because every column maps directly to a long, a 0/1 flag or a string, so
  // no type converter class is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
