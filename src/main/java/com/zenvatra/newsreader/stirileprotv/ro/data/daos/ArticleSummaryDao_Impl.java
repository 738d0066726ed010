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
  private final RoomDatabase __db;

  private final EntityInsertAdapter<ArticleSummaryEntity> __insertAdapterOfArticleSummaryEntity;

  public ArticleSummaryDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfArticleSummaryEntity = new EntityInsertAdapter<ArticleSummaryEntity>() {
      @Override
      protected String createQuery() {
        // INSERT OR IGNORE skips any row that would break a uniqueness constraint instead of
        // failing, so a summary already stored keeps its old values. nullif(?, 0) sends an id of 0
        // as NULL. The eighteen placeholders follow the column list order, so values must be bound
        // in that order.
        return "INSERT OR IGNORE INTO `article_summary` (`article_summary_id`,`article_summary_parent_id`,`article_summary_style`,`article_summary_articleId`,`article_summary_title`,`article_summary_summary`,`article_summary_sectionName`,`article_summary_sectionId`,`article_summary_published_from`,`article_summary_modified`,`article_summary_hasVideo`,`article_summary_image`,`article_summary_external`,`article_summary_url`,`article_summary_label`,`article_summary_has_all_images_cached`,`article_summary_label_partners_text`,`article_summary_label_partners_link`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SqlStatementHolder.Unused unused) {
      }
    };
  }
}
