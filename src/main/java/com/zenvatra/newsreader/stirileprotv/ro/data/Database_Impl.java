package com.zenvatra.newsreader.stirileprotv.ro.data;

import A3.k_2;

import androidx.room.InvalidationTracker;
import androidx.room.j_2;

import com.zenvatra.newsreader.stirileprotv.ro.data.daos.ArticleDetailAuthorDao;
import com.zenvatra.newsreader.stirileprotv.ro.data.daos.ArticleDetailAuthorDao_Impl;
import com.zenvatra.newsreader.stirileprotv.ro.data.daos.ArticleDetailDao;
import com.zenvatra.newsreader.stirileprotv.ro.data.daos.ArticleDetailDao_Impl;
import com.zenvatra.newsreader.stirileprotv.ro.data.daos.ArticleDetailImageDao;
import com.zenvatra.newsreader.stirileprotv.ro.data.daos.ArticleDetailImageDao_Impl;
import com.zenvatra.newsreader.stirileprotv.ro.data.daos.ArticleDetailSourceDao;
import com.zenvatra.newsreader.stirileprotv.ro.data.daos.ArticleDetailSourceDao_Impl;
import com.zenvatra.newsreader.stirileprotv.ro.data.daos.ArticleDetailVideoDao;
import com.zenvatra.newsreader.stirileprotv.ro.data.daos.ArticleDetailVideoDao_Impl;
import com.zenvatra.newsreader.stirileprotv.ro.data.daos.ArticleSummaryDao;
import com.zenvatra.newsreader.stirileprotv.ro.data.daos.ArticleSummaryDao_Impl;
import com.zenvatra.newsreader.stirileprotv.ro.data.daos.CategoryDao;
import com.zenvatra.newsreader.stirileprotv.ro.data.daos.CategoryDao_Impl;
import com.zenvatra.newsreader.stirileprotv.ro.data.daos.GeneralSourcesDao;
import com.zenvatra.newsreader.stirileprotv.ro.data.daos.GeneralSourcesDao_Impl;
import com.zenvatra.newsreader.stirileprotv.ro.data.daos.HoroscopeDao;
import com.zenvatra.newsreader.stirileprotv.ro.data.daos.HoroscopeDao_Impl;
import com.zenvatra.newsreader.stirileprotv.ro.data.daos.NewsBoxDao;
import com.zenvatra.newsreader.stirileprotv.ro.data.daos.NewsBoxDao_Impl;
import com.zenvatra.newsreader.stirileprotv.ro.data.daos.ZodiacSignDao;
import com.zenvatra.newsreader.stirileprotv.ro.data.daos.ZodiacSignDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This is the Room database for this app, with eleven tables. The same eleven names appear in five
 * places: the CREATE statements, the DROP statements, the checks in j(), the InvalidationTracker
 * list, and the DAO getters. Adding, renaming or removing a table means changing all five
 * together.
 */
public final class Database_Impl extends Database {
    /**
     * Every DAO field is volatile because each getter reads it outside the lock. Without volatile,
     * a thread could see the reference before the DAO's constructor has finished. Each field
     * starts null and is set at most once for the life of this database instance.
     */
    private volatile GeneralSourcesDao _generalSourcesDao;

    private volatile CategoryDao _categoryDao;

    private volatile NewsBoxDao _newsBoxDao;

    private volatile ArticleSummaryDao _articleSummaryDao;

    private volatile HoroscopeDao _horoscopeDao;

    private volatile ZodiacSignDao _zodiacSignDao;

    private volatile ArticleDetailDao _articleDetailDao;

    private volatile ArticleDetailAuthorDao _articleDetailAuthorDao;

    private volatile ArticleDetailImageDao _articleDetailImageDao;

    private volatile ArticleDetailSourceDao _articleDetailSourceDao;

    private volatile ArticleDetailVideoDao _articleDetailVideoDao;

    /**
     * A new delegate is built on every call. It holds the DDL, the drop statements and the schema
     * check for all eleven tables, so any schema change lands in this one place.
     */
    @Override
    protected j_2 q() {
        // The first hash string passed here is the same one written into room_master_table at the
        // end of a(). The two must always change together, or a freshly created database will
        // store a hash that differs from the one this delegate carries.
        final j_2 _openDelegate = new j_2(2, "e592884cd11e98448349dc3bdb096d46", "dba77cebecfcd21c025f233ced0c3a54") {
            // Creates every table of the schema and records the identity hash
            @Override
            public void a(final E3.b_2 db) {
                // general_sources declares no AUTOINCREMENT, so the writer must supply id, and a
                // row with an existing id collides with it. Every column is NOT NULL, so an insert
                // missing any of the 39 values fails. The column list must match the entries
                // checked in j() name for name.
                E3.a_2.a(db, "CREATE TABLE IF NOT EXISTS `general_sources` (`id` INTEGER NOT NULL, `general_categories` TEXT NOT NULL, `general_articleDetails` TEXT NOT NULL, `general_readAlso` TEXT NOT NULL, `general_latestNews` TEXT NOT NULL, `general_topRead` TEXT NOT NULL, `general_partners` TEXT NOT NULL, `general_otherNews` TEXT NOT NULL, `general_otherNewsArticleDetails` TEXT NOT NULL, `general_markArticleAsRead` TEXT NOT NULL, `general_search` TEXT NOT NULL, `general_articlesOfAuthor` TEXT NOT NULL, `general_deepLink` TEXT NOT NULL, `general_categoryDetails` TEXT NOT NULL, `general_images` TEXT NOT NULL, `general_appId` TEXT NOT NULL, `general_liveStream` TEXT NOT NULL, `general_facebook` TEXT NOT NULL, `general_instagram` TEXT NOT NULL, `general_twitter` TEXT NOT NULL, `general_linkedin` TEXT NOT NULL, `general_email` TEXT NOT NULL, `general_whatsapp` TEXT NOT NULL, `general_aboutUs` TEXT NOT NULL, `general_termsAndConditions` TEXT NOT NULL, `general_privacyPolicy` TEXT NOT NULL, `general_cookiePolicy` TEXT NOT NULL, `general_facebookPageId` TEXT NOT NULL, `general_liveTransmissionUrl` TEXT NOT NULL, `brat_sdkUsername` TEXT NOT NULL, `brat_apiKey` TEXT NOT NULL, `web_api_categoryLayout` TEXT NOT NULL, `web_api_ads` TEXT NOT NULL, `web_api_checkDeviceVersion` TEXT NOT NULL, `web_api_homepage` TEXT NOT NULL, `web_api_homepageTablet` TEXT NOT NULL, `web_api_videos` TEXT NOT NULL, `web_api_images` TEXT NOT NULL, `web_api_topRead` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // As with general_sources, id is supplied by the writer, and all six columns,
                // including localIndex, are NOT NULL.
                E3.a_2.a(db, "CREATE TABLE IF NOT EXISTS `categories` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `feedUrl` TEXT NOT NULL, `type` TEXT NOT NULL, `localIndex` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // With AUTOINCREMENT, SQLite hands out ids that are never reused, even after rows
                // are deleted. news_box_position is the only other NOT NULL column, so every row
                // needs a position; all other fields may be null.
                E3.a_2.a(db, "CREATE TABLE IF NOT EXISTS `news_box` (`news_box_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `news_box_type` TEXT, `news_box_title` TEXT, `news_box_number` INTEGER, `news_box_offset` INTEGER, `news_box_source` TEXT, `news_box_show_offline` INTEGER, `news_box_dfp_source` TEXT, `news_box_dfp_source_no_targeting` TEXT, `news_box_stream_url` TEXT, `news_box_background_image` TEXT, `news_box_position` INTEGER NOT NULL)");
                // article_summary_parent_id is NOT NULL but has no FOREIGN KEY clause. SQLite
                // therefore never checks that a matching parent row exists, and removing a parent
                // leaves these rows in place. Besides the key, only parent_id and
                // has_all_images_cached are NOT NULL, so every insert must supply both.
                E3.a_2.a(db, "CREATE TABLE IF NOT EXISTS `article_summary` (`article_summary_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `article_summary_parent_id` INTEGER NOT NULL, `article_summary_style` TEXT, `article_summary_articleId` TEXT, `article_summary_title` TEXT, `article_summary_summary` TEXT, `article_summary_sectionName` TEXT, `article_summary_sectionId` INTEGER, `article_summary_published_from` INTEGER, `article_summary_modified` INTEGER, `article_summary_hasVideo` INTEGER, `article_summary_image` TEXT, `article_summary_external` INTEGER, `article_summary_url` TEXT, `article_summary_label` TEXT, `article_summary_has_all_images_cached` INTEGER NOT NULL, `article_summary_label_partners_text` TEXT, `article_summary_label_partners_link` TEXT)");
                E3.a_2.a(db, "CREATE TABLE IF NOT EXISTS `horoscope` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` INTEGER NOT NULL, `generalText` TEXT)");
                E3.a_2.a(db, "CREATE TABLE IF NOT EXISTS `zodiac_sign` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `zodiacSign` TEXT, `url` TEXT)");
                // The four tables that follow each carry an INTEGER NOT NULL *_article_id column
                // with no FOREIGN KEY clause. Any link from them to rows here is kept only by the
                // code that writes them; SQLite neither checks nor cascades it.
                // article_detail_remote_article_id is a separate TEXT column and may be null.
                E3.a_2.a(db, "CREATE TABLE IF NOT EXISTS `article_detail` (`article_detail_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `article_detail_remote_article_id` TEXT, `article_detail_style` TEXT, `article_detail_title` TEXT, `article_detail_section_name` TEXT, `article_detail_section_id` INTEGER, `article_detail_modified` INTEGER, `article_detail_published_from` INTEGER, `article_detail_url` TEXT, `article_detail_summary` TEXT, `article_detail_body` TEXT)");
                E3.a_2.a(db, "CREATE TABLE IF NOT EXISTS `article_detail_author` (`article_detail_author_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `article_detail_author_article_id` INTEGER NOT NULL, `article_detail_author_author_id` TEXT, `article_detail_author_name` TEXT)");
                E3.a_2.a(db, "CREATE TABLE IF NOT EXISTS `article_detail_image` (`article_detail_image_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `article_detail_image_article_id` INTEGER NOT NULL, `article_detail_image_name` TEXT, `article_detail_image_description` TEXT, `article_detail_image_mainImage` INTEGER, `article_detail_image_filename` TEXT, `article_detail_image_published_from` INTEGER)");
                // article_detail_source_name is the only NOT NULL data column among the four child
                // tables, so a source row cannot be stored without a name.
                E3.a_2.a(db, "CREATE TABLE IF NOT EXISTS `article_detail_source` (`article_detail_source_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `article_detail_source_article_id` INTEGER NOT NULL, `article_detail_source_name` TEXT NOT NULL)");
                E3.a_2.a(db, "CREATE TABLE IF NOT EXISTS `article_detail_video` (`article_detail_video_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `article_detail_video_article_id` INTEGER NOT NULL, `article_detail_video_media_id` INTEGER, `article_detail_video_name` TEXT, `article_detail_video_description` TEXT, `article_detail_video_file` TEXT, `article_detail_video_thumbnail` TEXT, `article_detail_video_video_order` INTEGER, `article_detail_video_main_video` INTEGER, `article_detail_video_published_from` INTEGER)");
                // IF NOT EXISTS here, as in every statement above, lets a() run against a database
                // that already has some of the tables without failing.
                E3.a_2.a(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id combined with INSERT OR REPLACE keeps exactly one row. Running this
                // again overwrites the stored hash instead of adding a second row.
                E3.a_2.a(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e592884cd11e98448349dc3bdb096d46')");
            }

            // Drops every table of the schema
            @Override
            public void b(final E3.b_2 db) {
                // IF EXISTS lets these drops run against a database where some or none of the
                // tables were ever created. room_master_table is not dropped here, so its single
                // row survives a call to b().
                E3.a_2.a(db, "DROP TABLE IF EXISTS `general_sources`");
                E3.a_2.a(db, "DROP TABLE IF EXISTS `categories`");
                E3.a_2.a(db, "DROP TABLE IF EXISTS `news_box`");
                E3.a_2.a(db, "DROP TABLE IF EXISTS `article_summary`");
                E3.a_2.a(db, "DROP TABLE IF EXISTS `horoscope`");
                E3.a_2.a(db, "DROP TABLE IF EXISTS `zodiac_sign`");
                E3.a_2.a(db, "DROP TABLE IF EXISTS `article_detail`");
                E3.a_2.a(db, "DROP TABLE IF EXISTS `article_detail_author`");
                E3.a_2.a(db, "DROP TABLE IF EXISTS `article_detail_image`");
                E3.a_2.a(db, "DROP TABLE IF EXISTS `article_detail_source`");
                E3.a_2.a(db, "DROP TABLE IF EXISTS `article_detail_video`");
            }

            @Override
            public void f(final E3.b_2 db) {
            }

            @Override
            public void g(final E3.b_2 db) {
                // The connection goes to the enclosing database instance, not to this delegate.
                Database_Impl.this.M(db);
            }

            @Override
            public void h(final E3.b_2 db) {
            }

            @Override
            public void i(final E3.b_2 db) {
                androidx.room.util.a_2.a(db);
            }

            // Compares each table found in the database with the expected schema
            @Override
            public j_2.a_2 j(
                    final E3.b_2 db) {
                // In each column entry, the third argument is true exactly where the CREATE
                // statement says NOT NULL, and the fourth is 1 only for the primary key column.
                // For example, id gives (true, 1) and general_categories gives (true, 0). The 39
                // is only an initial capacity; it equals the column count, but a different value
                // would not change the result.
                final HashMap<String, k_2.a_2> _columnsGeneralSources =
                        new HashMap<String, k_2.a_2>(39);
                _columnsGeneralSources.put("id", new k_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsGeneralSources.put("general_categories", new k_2.a_2("general_categories", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("general_articleDetails", new k_2.a_2("general_articleDetails", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("general_readAlso", new k_2.a_2("general_readAlso", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("general_latestNews", new k_2.a_2("general_latestNews", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("general_topRead", new k_2.a_2("general_topRead", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("general_partners", new k_2.a_2("general_partners", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("general_otherNews", new k_2.a_2("general_otherNews", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("general_otherNewsArticleDetails", new k_2.a_2("general_otherNewsArticleDetails", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("general_markArticleAsRead", new k_2.a_2("general_markArticleAsRead", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("general_search", new k_2.a_2("general_search", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("general_articlesOfAuthor", new k_2.a_2("general_articlesOfAuthor", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("general_deepLink", new k_2.a_2("general_deepLink", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("general_categoryDetails", new k_2.a_2("general_categoryDetails", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("general_images", new k_2.a_2("general_images", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("general_appId", new k_2.a_2("general_appId", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("general_liveStream", new k_2.a_2("general_liveStream", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("general_facebook", new k_2.a_2("general_facebook", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("general_instagram", new k_2.a_2("general_instagram", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("general_twitter", new k_2.a_2("general_twitter", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("general_linkedin", new k_2.a_2("general_linkedin", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("general_email", new k_2.a_2("general_email", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("general_whatsapp", new k_2.a_2("general_whatsapp", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("general_aboutUs", new k_2.a_2("general_aboutUs", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("general_termsAndConditions", new k_2.a_2("general_termsAndConditions", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("general_privacyPolicy", new k_2.a_2("general_privacyPolicy", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("general_cookiePolicy", new k_2.a_2("general_cookiePolicy", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("general_facebookPageId", new k_2.a_2("general_facebookPageId", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("general_liveTransmissionUrl", new k_2.a_2("general_liveTransmissionUrl", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("brat_sdkUsername", new k_2.a_2("brat_sdkUsername", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("brat_apiKey", new k_2.a_2("brat_apiKey", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("web_api_categoryLayout", new k_2.a_2("web_api_categoryLayout", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("web_api_ads", new k_2.a_2("web_api_ads", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("web_api_checkDeviceVersion", new k_2.a_2("web_api_checkDeviceVersion", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("web_api_homepage", new k_2.a_2("web_api_homepage", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("web_api_homepageTablet", new k_2.a_2("web_api_homepageTablet", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("web_api_videos", new k_2.a_2("web_api_videos", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("web_api_images", new k_2.a_2("web_api_images", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("web_api_topRead", new k_2.a_2("web_api_topRead", "TEXT", true, 0, null, 1));
                // These sets are left empty to mirror the CREATE statement, which declares no
                // foreign keys and no indices. The DDL and these sets must describe the same
                // table, so adding either kind to one means adding it to the other.
                final HashSet<k_2.c_2> _foreignKeysGeneralSources =
                        new HashSet<k_2.c_2>(0);
                final HashSet<k_2.d_2> _indicesGeneralSources =
                        new HashSet<k_2.d_2>(0);
                final k_2 _infoGeneralSources =
                        new k_2("general_sources", _columnsGeneralSources, _foreignKeysGeneralSources, _indicesGeneralSources);
                final k_2 _existingGeneralSources =
                        k_2.a(db, "general_sources");
                // This returns on the first table that differs, so tables later in this method are
                // not compared, and the message names only that one table. The message carries
                // both the expected and the found description so the mismatch can be read off
                // directly.
                if (!_infoGeneralSources.equals(_existingGeneralSources)) {
                    return new j_2.a_2(false, "general_sources(com.zenvatra.newsreader.stirileprotv.ro.data.models.GeneralSources).\n"
                            + " Expected:\n" + _infoGeneralSources + "\n"
                            + " Found:\n" + _existingGeneralSources);
                }
                final HashMap<String, k_2.a_2> _columnsCategories =
                        new HashMap<String, k_2.a_2>(6);
                _columnsCategories.put("id", new k_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsCategories.put("name", new k_2.a_2("name", "TEXT", true, 0, null, 1));
                _columnsCategories.put("description", new k_2.a_2("description", "TEXT", true, 0, null, 1));
                _columnsCategories.put("feedUrl", new k_2.a_2("feedUrl", "TEXT", true, 0, null, 1));
                _columnsCategories.put("type", new k_2.a_2("type", "TEXT", true, 0, null, 1));
                _columnsCategories.put("localIndex", new k_2.a_2("localIndex", "INTEGER", true, 0, null, 1));
                final HashSet<k_2.c_2> _foreignKeysCategories =
                        new HashSet<k_2.c_2>(0);
                final HashSet<k_2.d_2> _indicesCategories =
                        new HashSet<k_2.d_2>(0);
                final k_2 _infoCategories =
                        new k_2("categories", _columnsCategories, _foreignKeysCategories, _indicesCategories);
                final k_2 _existingCategories =
                        k_2.a(db, "categories");
                if (!_infoCategories.equals(_existingCategories)) {
                    return new j_2.a_2(false, "categories(com.zenvatra.newsreader.stirileprotv.ro.data.models.Category).\n"
                            + " Expected:\n" + _infoCategories + "\n"
                            + " Found:\n" + _existingCategories);
                }
                // Every nullable column in news_box is false here, matching the bare TEXT and
                // INTEGER types in the CREATE statement. news_box_position is the only true entry
                // apart from the key.
                final HashMap<String, k_2.a_2> _columnsNewsBox =
                        new HashMap<String, k_2.a_2>(12);
                _columnsNewsBox.put("news_box_id", new k_2.a_2("news_box_id", "INTEGER", true, 1, null, 1));
                _columnsNewsBox.put("news_box_type", new k_2.a_2("news_box_type", "TEXT", false, 0, null, 1));
                _columnsNewsBox.put("news_box_title", new k_2.a_2("news_box_title", "TEXT", false, 0, null, 1));
                _columnsNewsBox.put("news_box_number", new k_2.a_2("news_box_number", "INTEGER", false, 0, null, 1));
                _columnsNewsBox.put("news_box_offset", new k_2.a_2("news_box_offset", "INTEGER", false, 0, null, 1));
                _columnsNewsBox.put("news_box_source", new k_2.a_2("news_box_source", "TEXT", false, 0, null, 1));
                _columnsNewsBox.put("news_box_show_offline", new k_2.a_2("news_box_show_offline", "INTEGER", false, 0, null, 1));
                _columnsNewsBox.put("news_box_dfp_source", new k_2.a_2("news_box_dfp_source", "TEXT", false, 0, null, 1));
                _columnsNewsBox.put("news_box_dfp_source_no_targeting", new k_2.a_2("news_box_dfp_source_no_targeting", "TEXT", false, 0, null, 1));
                _columnsNewsBox.put("news_box_stream_url", new k_2.a_2("news_box_stream_url", "TEXT", false, 0, null, 1));
                _columnsNewsBox.put("news_box_background_image", new k_2.a_2("news_box_background_image", "TEXT", false, 0, null, 1));
                _columnsNewsBox.put("news_box_position", new k_2.a_2("news_box_position", "INTEGER", true, 0, null, 1));
                final HashSet<k_2.c_2> _foreignKeysNewsBox =
                        new HashSet<k_2.c_2>(0);
                final HashSet<k_2.d_2> _indicesNewsBox =
                        new HashSet<k_2.d_2>(0);
                final k_2 _infoNewsBox =
                        new k_2("news_box", _columnsNewsBox, _foreignKeysNewsBox, _indicesNewsBox);
                final k_2 _existingNewsBox =
                        k_2.a(db, "news_box");
                if (!_infoNewsBox.equals(_existingNewsBox)) {
                    return new j_2.a_2(false, "news_box(com.zenvatra.newsreader.stirileprotv.ro.data.entities.NewsBoxEntity).\n"
                            + " Expected:\n" + _infoNewsBox + "\n"
                            + " Found:\n" + _existingNewsBox);
                }
                // article_summary has 18 columns. Of the two true entries beyond the key,
                // parent_id and has_all_images_cached, both must stay NOT NULL in the DDL for this
                // check to pass.
                final HashMap<String, k_2.a_2> _columnsArticleSummary =
                        new HashMap<String, k_2.a_2>(18);
                _columnsArticleSummary.put("article_summary_id", new k_2.a_2("article_summary_id", "INTEGER", true, 1, null, 1));
                _columnsArticleSummary.put("article_summary_parent_id", new k_2.a_2("article_summary_parent_id", "INTEGER", true, 0, null, 1));
                _columnsArticleSummary.put("article_summary_style", new k_2.a_2("article_summary_style", "TEXT", false, 0, null, 1));
                _columnsArticleSummary.put("article_summary_articleId", new k_2.a_2("article_summary_articleId", "TEXT", false, 0, null, 1));
                _columnsArticleSummary.put("article_summary_title", new k_2.a_2("article_summary_title", "TEXT", false, 0, null, 1));
                _columnsArticleSummary.put("article_summary_summary", new k_2.a_2("article_summary_summary", "TEXT", false, 0, null, 1));
                _columnsArticleSummary.put("article_summary_sectionName", new k_2.a_2("article_summary_sectionName", "TEXT", false, 0, null, 1));
                _columnsArticleSummary.put("article_summary_sectionId", new k_2.a_2("article_summary_sectionId", "INTEGER", false, 0, null, 1));
                _columnsArticleSummary.put("article_summary_published_from", new k_2.a_2("article_summary_published_from", "INTEGER", false, 0, null, 1));
                _columnsArticleSummary.put("article_summary_modified", new k_2.a_2("article_summary_modified", "INTEGER", false, 0, null, 1));
                _columnsArticleSummary.put("article_summary_hasVideo", new k_2.a_2("article_summary_hasVideo", "INTEGER", false, 0, null, 1));
                _columnsArticleSummary.put("article_summary_image", new k_2.a_2("article_summary_image", "TEXT", false, 0, null, 1));
                _columnsArticleSummary.put("article_summary_external", new k_2.a_2("article_summary_external", "INTEGER", false, 0, null, 1));
                _columnsArticleSummary.put("article_summary_url", new k_2.a_2("article_summary_url", "TEXT", false, 0, null, 1));
                _columnsArticleSummary.put("article_summary_label", new k_2.a_2("article_summary_label", "TEXT", false, 0, null, 1));
                _columnsArticleSummary.put("article_summary_has_all_images_cached", new k_2.a_2("article_summary_has_all_images_cached", "INTEGER", true, 0, null, 1));
                _columnsArticleSummary.put("article_summary_label_partners_text", new k_2.a_2("article_summary_label_partners_text", "TEXT", false, 0, null, 1));
                _columnsArticleSummary.put("article_summary_label_partners_link", new k_2.a_2("article_summary_label_partners_link", "TEXT", false, 0, null, 1));
                final HashSet<k_2.c_2> _foreignKeysArticleSummary =
                        new HashSet<k_2.c_2>(0);
                final HashSet<k_2.d_2> _indicesArticleSummary =
                        new HashSet<k_2.d_2>(0);
                final k_2 _infoArticleSummary =
                        new k_2("article_summary", _columnsArticleSummary, _foreignKeysArticleSummary, _indicesArticleSummary);
                final k_2 _existingArticleSummary =
                        k_2.a(db, "article_summary");
                if (!_infoArticleSummary.equals(_existingArticleSummary)) {
                    return new j_2.a_2(false, "article_summary(com.zenvatra.newsreader.stirileprotv.ro.data.entities.ArticleSummaryEntity).\n"
                            + " Expected:\n" + _infoArticleSummary + "\n"
                            + " Found:\n" + _existingArticleSummary);
                }
                // The horoscope and zodiac_sign checks follow the same pattern. Only id, and
                // parentId for horoscope, are NOT NULL; the text columns may be null.
                final HashMap<String, k_2.a_2> _columnsHoroscope =
                        new HashMap<String, k_2.a_2>(3);
                _columnsHoroscope.put("id", new k_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsHoroscope.put("parentId", new k_2.a_2("parentId", "INTEGER", true, 0, null, 1));
                _columnsHoroscope.put("generalText", new k_2.a_2("generalText", "TEXT", false, 0, null, 1));
                final HashSet<k_2.c_2> _foreignKeysHoroscope =
                        new HashSet<k_2.c_2>(0);
                final HashSet<k_2.d_2> _indicesHoroscope =
                        new HashSet<k_2.d_2>(0);
                final k_2 _infoHoroscope =
                        new k_2("horoscope", _columnsHoroscope, _foreignKeysHoroscope, _indicesHoroscope);
                final k_2 _existingHoroscope =
                        k_2.a(db, "horoscope");
                if (!_infoHoroscope.equals(_existingHoroscope)) {
                    return new j_2.a_2(false, "horoscope(com.zenvatra.newsreader.stirileprotv.ro.data.entities.HoroscopeEntity).\n"
                            + " Expected:\n" + _infoHoroscope + "\n"
                            + " Found:\n" + _existingHoroscope);
                }
                final HashMap<String, k_2.a_2> _columnsZodiacSign =
                        new HashMap<String, k_2.a_2>(3);
                _columnsZodiacSign.put("id", new k_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsZodiacSign.put("zodiacSign", new k_2.a_2("zodiacSign", "TEXT", false, 0, null, 1));
                _columnsZodiacSign.put("url", new k_2.a_2("url", "TEXT", false, 0, null, 1));
                final HashSet<k_2.c_2> _foreignKeysZodiacSign =
                        new HashSet<k_2.c_2>(0);
                final HashSet<k_2.d_2> _indicesZodiacSign =
                        new HashSet<k_2.d_2>(0);
                final k_2 _infoZodiacSign =
                        new k_2("zodiac_sign", _columnsZodiacSign, _foreignKeysZodiacSign, _indicesZodiacSign);
                final k_2 _existingZodiacSign =
                        k_2.a(db, "zodiac_sign");
                if (!_infoZodiacSign.equals(_existingZodiacSign)) {
                    return new j_2.a_2(false, "zodiac_sign(com.zenvatra.newsreader.stirileprotv.ro.data.entities.ZodiacSignEntity).\n"
                            + " Expected:\n" + _infoZodiacSign + "\n"
                            + " Found:\n" + _existingZodiacSign);
                }
                // article_detail has 11 columns, and every column except the key is nullable, so
                // all of them are false here.
                final HashMap<String, k_2.a_2> _columnsArticleDetail =
                        new HashMap<String, k_2.a_2>(11);
                _columnsArticleDetail.put("article_detail_id", new k_2.a_2("article_detail_id", "INTEGER", true, 1, null, 1));
                _columnsArticleDetail.put("article_detail_remote_article_id", new k_2.a_2("article_detail_remote_article_id", "TEXT", false, 0, null, 1));
                _columnsArticleDetail.put("article_detail_style", new k_2.a_2("article_detail_style", "TEXT", false, 0, null, 1));
                _columnsArticleDetail.put("article_detail_title", new k_2.a_2("article_detail_title", "TEXT", false, 0, null, 1));
                _columnsArticleDetail.put("article_detail_section_name", new k_2.a_2("article_detail_section_name", "TEXT", false, 0, null, 1));
                _columnsArticleDetail.put("article_detail_section_id", new k_2.a_2("article_detail_section_id", "INTEGER", false, 0, null, 1));
                _columnsArticleDetail.put("article_detail_modified", new k_2.a_2("article_detail_modified", "INTEGER", false, 0, null, 1));
                _columnsArticleDetail.put("article_detail_published_from", new k_2.a_2("article_detail_published_from", "INTEGER", false, 0, null, 1));
                _columnsArticleDetail.put("article_detail_url", new k_2.a_2("article_detail_url", "TEXT", false, 0, null, 1));
                _columnsArticleDetail.put("article_detail_summary", new k_2.a_2("article_detail_summary", "TEXT", false, 0, null, 1));
                _columnsArticleDetail.put("article_detail_body", new k_2.a_2("article_detail_body", "TEXT", false, 0, null, 1));
                final HashSet<k_2.c_2> _foreignKeysArticleDetail =
                        new HashSet<k_2.c_2>(0);
                final HashSet<k_2.d_2> _indicesArticleDetail =
                        new HashSet<k_2.d_2>(0);
                final k_2 _infoArticleDetail =
                        new k_2("article_detail", _columnsArticleDetail, _foreignKeysArticleDetail, _indicesArticleDetail);
                final k_2 _existingArticleDetail =
                        k_2.a(db, "article_detail");
                if (!_infoArticleDetail.equals(_existingArticleDetail)) {
                    return new j_2.a_2(false, "article_detail(com.zenvatra.newsreader.stirileprotv.ro.data.entities.ArticleDetailEntity).\n"
                            + " Expected:\n" + _infoArticleDetail + "\n"
                            + " Found:\n" + _existingArticleDetail);
                }
                // Each child table below expects its *_article_id column as INTEGER and NOT NULL
                // (true, 0), and an empty foreign key set that matches the DDL.
                final HashMap<String, k_2.a_2> _columnsArticleDetailAuthor =
                        new HashMap<String, k_2.a_2>(4);
                _columnsArticleDetailAuthor.put("article_detail_author_id", new k_2.a_2("article_detail_author_id", "INTEGER", true, 1, null, 1));
                _columnsArticleDetailAuthor.put("article_detail_author_article_id", new k_2.a_2("article_detail_author_article_id", "INTEGER", true, 0, null, 1));
                _columnsArticleDetailAuthor.put("article_detail_author_author_id", new k_2.a_2("article_detail_author_author_id", "TEXT", false, 0, null, 1));
                _columnsArticleDetailAuthor.put("article_detail_author_name", new k_2.a_2("article_detail_author_name", "TEXT", false, 0, null, 1));
                final HashSet<k_2.c_2> _foreignKeysArticleDetailAuthor =
                        new HashSet<k_2.c_2>(0);
                final HashSet<k_2.d_2> _indicesArticleDetailAuthor =
                        new HashSet<k_2.d_2>(0);
                final k_2 _infoArticleDetailAuthor =
                        new k_2("article_detail_author", _columnsArticleDetailAuthor, _foreignKeysArticleDetailAuthor, _indicesArticleDetailAuthor);
                final k_2 _existingArticleDetailAuthor =
                        k_2.a(db, "article_detail_author");
                if (!_infoArticleDetailAuthor.equals(_existingArticleDetailAuthor)) {
                    return new j_2.a_2(false, "article_detail_author(com.zenvatra.newsreader.stirileprotv.ro.data.entities.ArticleDetailAuthorEntity).\n"
                            + " Expected:\n" + _infoArticleDetailAuthor + "\n"
                            + " Found:\n" + _existingArticleDetailAuthor);
                }
                final HashMap<String, k_2.a_2> _columnsArticleDetailImage =
                        new HashMap<String, k_2.a_2>(7);
                _columnsArticleDetailImage.put("article_detail_image_id", new k_2.a_2("article_detail_image_id", "INTEGER", true, 1, null, 1));
                _columnsArticleDetailImage.put("article_detail_image_article_id", new k_2.a_2("article_detail_image_article_id", "INTEGER", true, 0, null, 1));
                _columnsArticleDetailImage.put("article_detail_image_name", new k_2.a_2("article_detail_image_name", "TEXT", false, 0, null, 1));
                _columnsArticleDetailImage.put("article_detail_image_description", new k_2.a_2("article_detail_image_description", "TEXT", false, 0, null, 1));
                _columnsArticleDetailImage.put("article_detail_image_mainImage", new k_2.a_2("article_detail_image_mainImage", "INTEGER", false, 0, null, 1));
                _columnsArticleDetailImage.put("article_detail_image_filename", new k_2.a_2("article_detail_image_filename", "TEXT", false, 0, null, 1));
                _columnsArticleDetailImage.put("article_detail_image_published_from", new k_2.a_2("article_detail_image_published_from", "INTEGER", false, 0, null, 1));
                final HashSet<k_2.c_2> _foreignKeysArticleDetailImage =
                        new HashSet<k_2.c_2>(0);
                final HashSet<k_2.d_2> _indicesArticleDetailImage =
                        new HashSet<k_2.d_2>(0);
                final k_2 _infoArticleDetailImage =
                        new k_2("article_detail_image", _columnsArticleDetailImage, _foreignKeysArticleDetailImage, _indicesArticleDetailImage);
                final k_2 _existingArticleDetailImage =
                        k_2.a(db, "article_detail_image");
                if (!_infoArticleDetailImage.equals(_existingArticleDetailImage)) {
                    return new j_2.a_2(false, "article_detail_image(com.zenvatra.newsreader.stirileprotv.ro.data.entities.ArticleDetailImageEntity).\n"
                            + " Expected:\n" + _infoArticleDetailImage + "\n"
                            + " Found:\n" + _existingArticleDetailImage);
                }
                // The source name is the one data column expected with true, in line with its NOT
                // NULL in the CREATE statement.
                final HashMap<String, k_2.a_2> _columnsArticleDetailSource =
                        new HashMap<String, k_2.a_2>(3);
                _columnsArticleDetailSource.put("article_detail_source_id", new k_2.a_2("article_detail_source_id", "INTEGER", true, 1, null, 1));
                _columnsArticleDetailSource.put("article_detail_source_article_id", new k_2.a_2("article_detail_source_article_id", "INTEGER", true, 0, null, 1));
                _columnsArticleDetailSource.put("article_detail_source_name", new k_2.a_2("article_detail_source_name", "TEXT", true, 0, null, 1));
                final HashSet<k_2.c_2> _foreignKeysArticleDetailSource =
                        new HashSet<k_2.c_2>(0);
                final HashSet<k_2.d_2> _indicesArticleDetailSource =
                        new HashSet<k_2.d_2>(0);
                final k_2 _infoArticleDetailSource =
                        new k_2("article_detail_source", _columnsArticleDetailSource, _foreignKeysArticleDetailSource, _indicesArticleDetailSource);
                final k_2 _existingArticleDetailSource =
                        k_2.a(db, "article_detail_source");
                if (!_infoArticleDetailSource.equals(_existingArticleDetailSource)) {
                    return new j_2.a_2(false, "article_detail_source(com.zenvatra.newsreader.stirileprotv.ro.data.entities.ArticleDetailSourceEntity).\n"
                            + " Expected:\n" + _infoArticleDetailSource + "\n"
                            + " Found:\n" + _existingArticleDetailSource);
                }
                final HashMap<String, k_2.a_2> _columnsArticleDetailVideo =
                        new HashMap<String, k_2.a_2>(10);
                _columnsArticleDetailVideo.put("article_detail_video_id", new k_2.a_2("article_detail_video_id", "INTEGER", true, 1, null, 1));
                _columnsArticleDetailVideo.put("article_detail_video_article_id", new k_2.a_2("article_detail_video_article_id", "INTEGER", true, 0, null, 1));
                _columnsArticleDetailVideo.put("article_detail_video_media_id", new k_2.a_2("article_detail_video_media_id", "INTEGER", false, 0, null, 1));
                _columnsArticleDetailVideo.put("article_detail_video_name", new k_2.a_2("article_detail_video_name", "TEXT", false, 0, null, 1));
                _columnsArticleDetailVideo.put("article_detail_video_description", new k_2.a_2("article_detail_video_description", "TEXT", false, 0, null, 1));
                _columnsArticleDetailVideo.put("article_detail_video_file", new k_2.a_2("article_detail_video_file", "TEXT", false, 0, null, 1));
                _columnsArticleDetailVideo.put("article_detail_video_thumbnail", new k_2.a_2("article_detail_video_thumbnail", "TEXT", false, 0, null, 1));
                _columnsArticleDetailVideo.put("article_detail_video_video_order", new k_2.a_2("article_detail_video_video_order", "INTEGER", false, 0, null, 1));
                _columnsArticleDetailVideo.put("article_detail_video_main_video", new k_2.a_2("article_detail_video_main_video", "INTEGER", false, 0, null, 1));
                _columnsArticleDetailVideo.put("article_detail_video_published_from", new k_2.a_2("article_detail_video_published_from", "INTEGER", false, 0, null, 1));
                final HashSet<k_2.c_2> _foreignKeysArticleDetailVideo =
                        new HashSet<k_2.c_2>(0);
                final HashSet<k_2.d_2> _indicesArticleDetailVideo =
                        new HashSet<k_2.d_2>(0);
                final k_2 _infoArticleDetailVideo =
                        new k_2("article_detail_video", _columnsArticleDetailVideo, _foreignKeysArticleDetailVideo, _indicesArticleDetailVideo);
                final k_2 _existingArticleDetailVideo =
                        k_2.a(db, "article_detail_video");
                if (!_infoArticleDetailVideo.equals(_existingArticleDetailVideo)) {
                    return new j_2.a_2(false, "article_detail_video(com.zenvatra.newsreader.stirileprotv.ro.data.entities.ArticleDetailVideoEntity).\n"
                            + " Expected:\n" + _infoArticleDetailVideo + "\n"
                            + " Found:\n" + _existingArticleDetailVideo);
                }
                // This is reached only when all eleven tables matched, checked in the same order
                // as they are created in a().
                return new j_2.a_2(true, null);
            }
        };
        return _openDelegate;
    }

    @Override
    protected InvalidationTracker p() {
        // Both maps are empty because the schema has no shadow tables and no views. The table
        // names that follow must list every table, because a table left out here is not observed
        // by this tracker.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "general_sources", "categories", "news_box", "article_summary", "horoscope", "zodiac_sign", "article_detail", "article_detail_author", "article_detail_image", "article_detail_source", "article_detail_video");
    }

    @Override
    public List u(
            final Map autoMigrationSpecsMap) {
        // The given map is ignored. A new, empty, mutable list is returned on every call, never
        // null.
        return new ArrayList<>();
    }

    @Override
    public Set B() {
        // A new, empty set is built on each call, so callers never receive null or a shared
        // instance.
        final Set _autoMigrationSpecsSet =
                new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    protected Map E() {
        // This has one entry per DAO, keyed by its interface and filled from the matching _Impl
        // class. Keep it in step with the getters below when a DAO is added or removed.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap =
                new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(GeneralSourcesDao.class, GeneralSourcesDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(CategoryDao.class, CategoryDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(NewsBoxDao.class, NewsBoxDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ArticleSummaryDao.class, ArticleSummaryDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(HoroscopeDao.class, HoroscopeDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ZodiacSignDao.class, ZodiacSignDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ArticleDetailDao.class, ArticleDetailDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ArticleDetailAuthorDao.class, ArticleDetailAuthorDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ArticleDetailImageDao.class, ArticleDetailImageDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ArticleDetailSourceDao.class, ArticleDetailSourceDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ArticleDetailVideoDao.class, ArticleDetailVideoDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public GeneralSourcesDao generalSourcesDao() {
        // This is the fast path: once the DAO exists, no lock is taken and the same instance is
        // returned every time.
        if (_generalSourcesDao != null) {
            return _generalSourcesDao;
        }
        // The lock is the database instance itself, the same monitor every getter below uses. So
        // the first creation of one DAO briefly blocks the first creation of any other, but never
        // a later call.
        synchronized(this) {
            // This is checked again under the lock because another thread may have created the DAO
            // between the unlocked check and entering the block. Without this second check, two
            // instances could be built, and a caller could keep one that the field no longer
            // holds.
            if(_generalSourcesDao == null) {
                _generalSourcesDao = new GeneralSourcesDao_Impl(this);
            }
            return _generalSourcesDao;
        }
    }

    @Override
    public CategoryDao categoryDao() {
        if (_categoryDao != null) {
            return _categoryDao;
        }
        synchronized(this) {
            if(_categoryDao == null) {
                _categoryDao = new CategoryDao_Impl(this);
            }
            return _categoryDao;
        }
    }

    @Override
    public NewsBoxDao newsBoxDao() {
        if (_newsBoxDao != null) {
            return _newsBoxDao;
        }
        synchronized(this) {
            if(_newsBoxDao == null) {
                _newsBoxDao = new NewsBoxDao_Impl(this);
            }
            return _newsBoxDao;
        }
    }

    @Override
    public ArticleSummaryDao articleSummaryDao() {
        if (_articleSummaryDao != null) {
            return _articleSummaryDao;
        }
        synchronized(this) {
            if(_articleSummaryDao == null) {
                _articleSummaryDao = new ArticleSummaryDao_Impl(this);
            }
            return _articleSummaryDao;
        }
    }

    @Override
    public HoroscopeDao horoscopeDao() {
        if (_horoscopeDao != null) {
            return _horoscopeDao;
        }
        synchronized(this) {
            if(_horoscopeDao == null) {
                _horoscopeDao = new HoroscopeDao_Impl(this);
            }
            return _horoscopeDao;
        }
    }

    @Override
    public ZodiacSignDao zodiacSignDao() {
        if (_zodiacSignDao != null) {
            return _zodiacSignDao;
        }
        synchronized(this) {
            if(_zodiacSignDao == null) {
                _zodiacSignDao = new ZodiacSignDao_Impl(this);
            }
            return _zodiacSignDao;
        }
    }

    @Override
    public ArticleDetailDao articleDetailDao() {
        if (_articleDetailDao != null) {
            return _articleDetailDao;
        }
        synchronized(this) {
            if(_articleDetailDao == null) {
                _articleDetailDao = new ArticleDetailDao_Impl(this);
            }
            return _articleDetailDao;
        }
    }

    @Override
    public ArticleDetailAuthorDao articleDetailAuthorDao() {
        if (_articleDetailAuthorDao != null) {
            return _articleDetailAuthorDao;
        }
        synchronized(this) {
            if(_articleDetailAuthorDao == null) {
                _articleDetailAuthorDao = new ArticleDetailAuthorDao_Impl(this);
            }
            return _articleDetailAuthorDao;
        }
    }

    @Override
    public ArticleDetailImageDao articleDetailImageDao() {
        if (_articleDetailImageDao != null) {
            return _articleDetailImageDao;
        }
        synchronized(this) {
            if(_articleDetailImageDao == null) {
                _articleDetailImageDao = new ArticleDetailImageDao_Impl(this);
            }
            return _articleDetailImageDao;
        }
    }

    @Override
    public ArticleDetailSourceDao articleDetailSourceDao() {
        if (_articleDetailSourceDao != null) {
            return _articleDetailSourceDao;
        }
        synchronized(this) {
            if(_articleDetailSourceDao == null) {
                _articleDetailSourceDao = new ArticleDetailSourceDao_Impl(this);
            }
            return _articleDetailSourceDao;
        }
    }

    @Override
    public ArticleDetailVideoDao articleDetailVideoDao() {
        if (_articleDetailVideoDao != null) {
            return _articleDetailVideoDao;
        }
        synchronized(this) {
            if(_articleDetailVideoDao == null) {
                _articleDetailVideoDao = new ArticleDetailVideoDao_Impl(this);
            }
            return _articleDetailVideoDao;
        }
    }
}
