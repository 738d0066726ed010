/*
 * Defines the Room database over eleven SQLite tables. It builds an open delegate that creates,
 * drops and validates the schema, an invalidation tracker over the same tables, and one lazily
 * built DAO implementation per table group. Room drives the delegate: createAllTables() lays out a
 * fresh schema, onValidateSchema() compares the tables actually found against the expected
 * columns, and onOpen() starts change tracking on the connection. Each DAO getter builds its
 * implementation at most once, passing this database in, and caches it in a volatile field shared
 * by later callers. No automatic migrations or migration specs are declared, and converter
 * requirements are gathered from each DAO implementation.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;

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
 * places: the CREATE statements, the DROP statements, the checks in onValidateSchema(), the
 * InvalidationTracker list, and the DAO getters. Adding, renaming or removing a table means
 * changing all five together.
 */
public final class Database_Impl extends Database {
    /**
     * Cached DAO instance, null until generalSourcesDao() first runs and never reset afterwards.
     * It is volatile so a thread that takes the unlocked fast path in the getter sees a fully
     * constructed object rather than a half-published reference. The ten fields below follow the
     * same rule, each filled only by its own getter.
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
     * Returns a new delegate on each call. Its first argument, 2, is the schema version Room
     * compares with the version stored in the database file to decide whether migration steps must
     * run before the schema is validated.
     */
    @Override
    protected RoomOpenDelegate createOpenDelegate() {
        // The first hash string passed here is the same one written into room_master_table at the
        // end of createAllTables(). The two must always change together, or a freshly created
        // database will store a hash that differs from the one this delegate carries.
        final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(2, "e592884cd11e98448349dc3bdb096d46", "db8ba1c29db7c6e4c33e38bfbd458e0b") {
            // Creates every table of the schema and records the identity hash
            @Override
            public void createAllTables(final SQLiteConnection db) {
                // general_sources declares no AUTOINCREMENT, so the writer must supply id, and a
                // row with an existing id collides with it. Every column is NOT NULL, so an insert
                // missing any of the 39 values fails. The column list must match the entries
                // checked in onValidateSchema() name for name.
                SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `general_sources` (`id` INTEGER NOT NULL, `general_categories` TEXT NOT NULL, `general_articleDetails` TEXT NOT NULL, `general_readAlso` TEXT NOT NULL, `general_latestNews` TEXT NOT NULL, `general_topRead` TEXT NOT NULL, `general_partners` TEXT NOT NULL, `general_otherNews` TEXT NOT NULL, `general_otherNewsArticleDetails` TEXT NOT NULL, `general_markArticleAsRead` TEXT NOT NULL, `general_search` TEXT NOT NULL, `general_articlesOfAuthor` TEXT NOT NULL, `general_deepLink` TEXT NOT NULL, `general_categoryDetails` TEXT NOT NULL, `general_images` TEXT NOT NULL, `general_appId` TEXT NOT NULL, `general_liveStream` TEXT NOT NULL, `general_facebook` TEXT NOT NULL, `general_instagram` TEXT NOT NULL, `general_twitter` TEXT NOT NULL, `general_linkedin` TEXT NOT NULL, `general_email` TEXT NOT NULL, `general_whatsapp` TEXT NOT NULL, `general_aboutUs` TEXT NOT NULL, `general_termsAndConditions` TEXT NOT NULL, `general_privacyPolicy` TEXT NOT NULL, `general_cookiePolicy` TEXT NOT NULL, `general_facebookPageId` TEXT NOT NULL, `general_liveTransmissionUrl` TEXT NOT NULL, `brat_sdkUsername` TEXT NOT NULL, `brat_apiKey` TEXT NOT NULL, `web_api_categoryLayout` TEXT NOT NULL, `web_api_ads` TEXT NOT NULL, `web_api_checkDeviceVersion` TEXT NOT NULL, `web_api_homepage` TEXT NOT NULL, `web_api_homepageTablet` TEXT NOT NULL, `web_api_videos` TEXT NOT NULL, `web_api_images` TEXT NOT NULL, `web_api_topRead` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // As in general_sources, the id here is a plain INTEGER PRIMARY KEY without
                // AUTOINCREMENT, so SQLite may hand out the id of a deleted row again. All six
                // columns are NOT NULL, including the integer localIndex.
                SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `categories` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `feedUrl` TEXT NOT NULL, `type` TEXT NOT NULL, `localIndex` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // AUTOINCREMENT means SQLite never reuses the id of a deleted row in this table.
                // Only news_box_id and news_box_position are NOT NULL; the other ten columns
                // accept null, so readers of a row must allow for missing type, title, source and
                // the rest.
                SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `news_box` (`news_box_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `news_box_type` TEXT, `news_box_title` TEXT, `news_box_number` INTEGER, `news_box_offset` INTEGER, `news_box_source` TEXT, `news_box_show_offline` INTEGER, `news_box_dfp_source` TEXT, `news_box_dfp_source_no_targeting` TEXT, `news_box_stream_url` TEXT, `news_box_background_image` TEXT, `news_box_position` INTEGER NOT NULL)");
                // Eighteen columns, of which only the key, article_summary_parent_id and
                // article_summary_has_all_images_cached are NOT NULL. The parent id carries no
                // foreign key or index, so SQLite itself does not check that it points at any
                // existing row.
                SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `article_summary` (`article_summary_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `article_summary_parent_id` INTEGER NOT NULL, `article_summary_style` TEXT, `article_summary_articleId` TEXT, `article_summary_title` TEXT, `article_summary_summary` TEXT, `article_summary_sectionName` TEXT, `article_summary_sectionId` INTEGER, `article_summary_published_from` INTEGER, `article_summary_modified` INTEGER, `article_summary_hasVideo` INTEGER, `article_summary_image` TEXT, `article_summary_external` INTEGER, `article_summary_url` TEXT, `article_summary_label` TEXT, `article_summary_has_all_images_cached` INTEGER NOT NULL, `article_summary_label_partners_text` TEXT, `article_summary_label_partners_link` TEXT)");
                // Three columns: an AUTOINCREMENT key, a required integer parentId, and a
                // generalText that may be null.
                SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `horoscope` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` INTEGER NOT NULL, `generalText` TEXT)");
                // Only the key is constrained; zodiacSign and url may both be null, and nothing
                // prevents two rows with the same zodiacSign.
                SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `zodiac_sign` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `zodiacSign` TEXT, `url` TEXT)");
                // The remote article id is stored as TEXT beside the local integer key and carries
                // no UNIQUE constraint, so several rows may hold the same remote id. Every column
                // except the key may be null.
                SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `article_detail` (`article_detail_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `article_detail_remote_article_id` TEXT, `article_detail_style` TEXT, `article_detail_title` TEXT, `article_detail_section_name` TEXT, `article_detail_section_id` INTEGER, `article_detail_modified` INTEGER, `article_detail_published_from` INTEGER, `article_detail_url` TEXT, `article_detail_summary` TEXT, `article_detail_body` TEXT)");
                // Like the image, source and video tables below, this table has a NOT NULL integer
                // article-id column with no foreign key or index. Deleting a row elsewhere
                // therefore removes nothing here; keeping these rows in step is left to whoever
                // writes them.
                SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `article_detail_author` (`article_detail_author_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `article_detail_author_article_id` INTEGER NOT NULL, `article_detail_author_author_id` TEXT, `article_detail_author_name` TEXT)");
                // Seven columns; mainImage is an INTEGER that may be null, so a row can lack the
                // flag entirely rather than holding zero.
                SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `article_detail_image` (`article_detail_image_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `article_detail_image_article_id` INTEGER NOT NULL, `article_detail_image_name` TEXT, `article_detail_image_description` TEXT, `article_detail_image_mainImage` INTEGER, `article_detail_image_filename` TEXT, `article_detail_image_published_from` INTEGER)");
                // The one child table whose text column is NOT NULL: an insert without
                // article_detail_source_name fails.
                SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `article_detail_source` (`article_detail_source_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `article_detail_source_article_id` INTEGER NOT NULL, `article_detail_source_name` TEXT NOT NULL)");
                // Ten columns; besides the key, only the article id is required, so media id,
                // order and main-video flag can each be null.
                SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `article_detail_video` (`article_detail_video_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `article_detail_video_article_id` INTEGER NOT NULL, `article_detail_video_media_id` INTEGER, `article_detail_video_name` TEXT, `article_detail_video_description` TEXT, `article_detail_video_file` TEXT, `article_detail_video_thumbnail` TEXT, `article_detail_video_video_order` INTEGER, `article_detail_video_main_video` INTEGER, `article_detail_video_published_from` INTEGER)");
                // IF NOT EXISTS here, as in every statement above, lets createAllTables() run against
                // a database that already has some of the tables without failing.
                SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id 42 keeps this table to a single row: rerunning the statement
                // replaces the stored hash instead of adding a second row or failing on the
                // primary key.
                SQLite.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e592884cd11e98448349dc3bdb096d46')");
            }

            // Drops every table of the schema
            @Override
            public void dropAllTables(final SQLiteConnection db) {
                // IF EXISTS lets these drops run against a database where some or none of the
                // tables were ever created. room_master_table is not dropped here, so its single
                // row survives a call to dropAllTables().
                SQLite.execSQL(db, "DROP TABLE IF EXISTS `general_sources`");
                // The drops follow the creation order; since no table declares a foreign key, the
                // order does not affect whether a drop succeeds.
                SQLite.execSQL(db, "DROP TABLE IF EXISTS `categories`");
                SQLite.execSQL(db, "DROP TABLE IF EXISTS `news_box`");
                SQLite.execSQL(db, "DROP TABLE IF EXISTS `article_summary`");
                SQLite.execSQL(db, "DROP TABLE IF EXISTS `horoscope`");
                SQLite.execSQL(db, "DROP TABLE IF EXISTS `zodiac_sign`");
                // Dropping article_detail touches no child table, since none references it by
                // constraint; the four child tables are dropped by their own statements below.
                SQLite.execSQL(db, "DROP TABLE IF EXISTS `article_detail`");
                SQLite.execSQL(db, "DROP TABLE IF EXISTS `article_detail_author`");
                SQLite.execSQL(db, "DROP TABLE IF EXISTS `article_detail_image`");
                SQLite.execSQL(db, "DROP TABLE IF EXISTS `article_detail_source`");
                // After this last drop the eleven tables created by createAllTables() are gone,
                // while room_master_table and its stored hash remain.
                SQLite.execSQL(db, "DROP TABLE IF EXISTS `article_detail_video`");
            }

            // Empty: a freshly created database receives no seed rows, so every table starts with
            // zero rows and only room_master_table holds data.
            @Override
            public void onCreate(final SQLiteConnection db) {
            }

            // Runs each time a connection to a valid database is opened.
            @Override
            public void onOpen(final SQLiteConnection db) {
                // Starts change tracking on this connection for the tables named in
                // createInvalidationTracker(); without it, observers of those tables would not
                // learn of writes.
                internalInitInvalidationTracker(db);
            }

            // Empty: nothing is rebuilt after migrations, so any data fix-ups must happen in the
            // migration steps themselves.
            @Override
            public void onPostMigrate(final SQLiteConnection db) {
            }

            // Runs before migration steps touch the schema.
            @Override
            public void onPreMigrate(final SQLiteConnection db) {
                // Removes any full-text-search sync triggers first; this schema declares no FTS
                // tables, and the shadow-table map in createInvalidationTracker() is empty.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Compares each table found in the database with the expected schema
            @Override
            public RoomOpenDelegate.ValidationResult onValidateSchema(
                    final SQLiteConnection db) {
                // Expected columns of general_sources, keyed by column name. The capacity of 39
                // equals the number of put calls that follow and the number of columns in the
                // CREATE statement.
                final HashMap<String, TableInfo.Column> _columnsGeneralSources =
                        new HashMap<String, TableInfo.Column>(39);
                // The boolean is the NOT NULL flag and the integer after it the 1-based position
                // in the primary key. Here id is NOT NULL and first in the key; the null default
                // matches the CREATE statement, which gives no DEFAULT clause.
                _columnsGeneralSources.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                // Non-key columns carry key position 0. true agrees with the NOT NULL in the
                // CREATE statement; if the column were found nullable in an existing file, the
                // comparison below would fail.
                _columnsGeneralSources.put("general_categories", new TableInfo.Column("general_categories", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("general_articleDetails", new TableInfo.Column("general_articleDetails", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("general_readAlso", new TableInfo.Column("general_readAlso", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("general_latestNews", new TableInfo.Column("general_latestNews", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("general_topRead", new TableInfo.Column("general_topRead", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("general_partners", new TableInfo.Column("general_partners", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("general_otherNews", new TableInfo.Column("general_otherNews", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("general_otherNewsArticleDetails", new TableInfo.Column("general_otherNewsArticleDetails", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("general_markArticleAsRead", new TableInfo.Column("general_markArticleAsRead", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("general_search", new TableInfo.Column("general_search", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("general_articlesOfAuthor", new TableInfo.Column("general_articlesOfAuthor", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("general_deepLink", new TableInfo.Column("general_deepLink", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("general_categoryDetails", new TableInfo.Column("general_categoryDetails", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("general_images", new TableInfo.Column("general_images", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("general_appId", new TableInfo.Column("general_appId", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("general_liveStream", new TableInfo.Column("general_liveStream", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("general_facebook", new TableInfo.Column("general_facebook", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("general_instagram", new TableInfo.Column("general_instagram", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("general_twitter", new TableInfo.Column("general_twitter", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("general_linkedin", new TableInfo.Column("general_linkedin", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("general_email", new TableInfo.Column("general_email", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("general_whatsapp", new TableInfo.Column("general_whatsapp", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("general_aboutUs", new TableInfo.Column("general_aboutUs", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("general_termsAndConditions", new TableInfo.Column("general_termsAndConditions", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("general_privacyPolicy", new TableInfo.Column("general_privacyPolicy", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("general_cookiePolicy", new TableInfo.Column("general_cookiePolicy", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("general_facebookPageId", new TableInfo.Column("general_facebookPageId", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("general_liveTransmissionUrl", new TableInfo.Column("general_liveTransmissionUrl", "TEXT", true, 0, null, 1));
                // These two entries must match the CREATE statement's spelling exactly, since the
                // map is keyed by name and a renamed column counts as one missing and one
                // unexpected.
                _columnsGeneralSources.put("brat_sdkUsername", new TableInfo.Column("brat_sdkUsername", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("brat_apiKey", new TableInfo.Column("brat_apiKey", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("web_api_categoryLayout", new TableInfo.Column("web_api_categoryLayout", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("web_api_ads", new TableInfo.Column("web_api_ads", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("web_api_checkDeviceVersion", new TableInfo.Column("web_api_checkDeviceVersion", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("web_api_homepage", new TableInfo.Column("web_api_homepage", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("web_api_homepageTablet", new TableInfo.Column("web_api_homepageTablet", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("web_api_videos", new TableInfo.Column("web_api_videos", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("web_api_images", new TableInfo.Column("web_api_images", "TEXT", true, 0, null, 1));
                _columnsGeneralSources.put("web_api_topRead", new TableInfo.Column("web_api_topRead", "TEXT", true, 0, null, 1));
                // Empty because the CREATE statement declares no foreign keys.
                final HashSet<TableInfo.ForeignKey> _foreignKeysGeneralSources =
                        new HashSet<TableInfo.ForeignKey>(0);
                // Empty because no index is created on this table.
                final HashSet<TableInfo.Index> _indicesGeneralSources =
                        new HashSet<TableInfo.Index>(0);
                // Combines the expected columns, foreign keys and indexes into the shape the table
                // should have.
                final TableInfo _infoGeneralSources =
                        new TableInfo("general_sources", _columnsGeneralSources, _foreignKeysGeneralSources, _indicesGeneralSources);
                // Reads the table's actual definition from the open connection. If the table does
                // not exist, no columns are read, so the result cannot equal the 39 expected.
                final TableInfo _existingGeneralSources =
                        TableInfo.read(db, "general_sources");
                // The first mismatching table ends validation; tables after it are not checked, so
                // a message names only one table even when several differ.
                if (!_infoGeneralSources.equals(_existingGeneralSources)) {
                    // The failure text names the table, the model class in parentheses, then the
                    // expected and found definitions. The class named does not take part in the
                    // comparison; general_sources and categories name classes under data.models,
                    // while the rest name data.entities.
                    return new RoomOpenDelegate.ValidationResult(false, "general_sources(com.zenvatra.newsreader.stirileprotv.ro.data.models.GeneralSources).\n"
                            + " Expected:\n" + _infoGeneralSources + "\n"
                            + " Found:\n" + _existingGeneralSources);
                }
                // Six expected columns for categories, matching the six in its CREATE statement.
                final HashMap<String, TableInfo.Column> _columnsCategories =
                        new HashMap<String, TableInfo.Column>(6);
                // Key position 1 with NOT NULL true, the same shape as the id of general_sources.
                _columnsCategories.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsCategories.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsCategories.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                _columnsCategories.put("feedUrl", new TableInfo.Column("feedUrl", "TEXT", true, 0, null, 1));
                _columnsCategories.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                // localIndex is the only non-key INTEGER column here, and it is expected NOT NULL.
                _columnsCategories.put("localIndex", new TableInfo.Column("localIndex", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCategories =
                        new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCategories =
                        new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCategories =
                        new TableInfo("categories", _columnsCategories, _foreignKeysCategories, _indicesCategories);
                final TableInfo _existingCategories =
                        TableInfo.read(db, "categories");
                // A mismatch in any of the six columns, such as a missing localIndex, fails
                // validation before news_box is examined.
                if (!_infoCategories.equals(_existingCategories)) {
                    return new RoomOpenDelegate.ValidationResult(false, "categories(com.zenvatra.newsreader.stirileprotv.ro.data.models.Category).\n"
                            + " Expected:\n" + _infoCategories + "\n"
                            + " Found:\n" + _existingCategories);
                }
                // Twelve expected columns, most of them nullable, mirroring the CREATE statement
                // for news_box.
                final HashMap<String, TableInfo.Column> _columnsNewsBox =
                        new HashMap<String, TableInfo.Column>(12);
                // Expected NOT NULL even though the value is assigned by AUTOINCREMENT, because
                // the CREATE statement declares it NOT NULL.
                _columnsNewsBox.put("news_box_id", new TableInfo.Column("news_box_id", "INTEGER", true, 1, null, 1));
                // false marks a nullable column; expecting NOT NULL here would make a database
                // created by createAllTables() fail its own check.
                _columnsNewsBox.put("news_box_type", new TableInfo.Column("news_box_type", "TEXT", false, 0, null, 1));
                _columnsNewsBox.put("news_box_title", new TableInfo.Column("news_box_title", "TEXT", false, 0, null, 1));
                _columnsNewsBox.put("news_box_number", new TableInfo.Column("news_box_number", "INTEGER", false, 0, null, 1));
                _columnsNewsBox.put("news_box_offset", new TableInfo.Column("news_box_offset", "INTEGER", false, 0, null, 1));
                _columnsNewsBox.put("news_box_source", new TableInfo.Column("news_box_source", "TEXT", false, 0, null, 1));
                _columnsNewsBox.put("news_box_show_offline", new TableInfo.Column("news_box_show_offline", "INTEGER", false, 0, null, 1));
                _columnsNewsBox.put("news_box_dfp_source", new TableInfo.Column("news_box_dfp_source", "TEXT", false, 0, null, 1));
                _columnsNewsBox.put("news_box_dfp_source_no_targeting", new TableInfo.Column("news_box_dfp_source_no_targeting", "TEXT", false, 0, null, 1));
                _columnsNewsBox.put("news_box_stream_url", new TableInfo.Column("news_box_stream_url", "TEXT", false, 0, null, 1));
                _columnsNewsBox.put("news_box_background_image", new TableInfo.Column("news_box_background_image", "TEXT", false, 0, null, 1));
                // The only non-key column of news_box expected NOT NULL.
                _columnsNewsBox.put("news_box_position", new TableInfo.Column("news_box_position", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNewsBox =
                        new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNewsBox =
                        new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNewsBox =
                        new TableInfo("news_box", _columnsNewsBox, _foreignKeysNewsBox, _indicesNewsBox);
                final TableInfo _existingNewsBox =
                        TableInfo.read(db, "news_box");
                // Same comparison as for the earlier tables; news_box passes only if all twelve
                // columns agree.
                if (!_infoNewsBox.equals(_existingNewsBox)) {
                    return new RoomOpenDelegate.ValidationResult(false, "news_box(com.zenvatra.newsreader.stirileprotv.ro.data.entities.NewsBoxEntity).\n"
                            + " Expected:\n" + _infoNewsBox + "\n"
                            + " Found:\n" + _existingNewsBox);
                }
                // Eighteen expected columns, the largest set after general_sources.
                final HashMap<String, TableInfo.Column> _columnsArticleSummary =
                        new HashMap<String, TableInfo.Column>(18);
                _columnsArticleSummary.put("article_summary_id", new TableInfo.Column("article_summary_id", "INTEGER", true, 1, null, 1));
                // NOT NULL like the key, though it takes no part in the primary key (position 0).
                _columnsArticleSummary.put("article_summary_parent_id", new TableInfo.Column("article_summary_parent_id", "INTEGER", true, 0, null, 1));
                _columnsArticleSummary.put("article_summary_style", new TableInfo.Column("article_summary_style", "TEXT", false, 0, null, 1));
                _columnsArticleSummary.put("article_summary_articleId", new TableInfo.Column("article_summary_articleId", "TEXT", false, 0, null, 1));
                _columnsArticleSummary.put("article_summary_title", new TableInfo.Column("article_summary_title", "TEXT", false, 0, null, 1));
                _columnsArticleSummary.put("article_summary_summary", new TableInfo.Column("article_summary_summary", "TEXT", false, 0, null, 1));
                _columnsArticleSummary.put("article_summary_sectionName", new TableInfo.Column("article_summary_sectionName", "TEXT", false, 0, null, 1));
                _columnsArticleSummary.put("article_summary_sectionId", new TableInfo.Column("article_summary_sectionId", "INTEGER", false, 0, null, 1));
                _columnsArticleSummary.put("article_summary_published_from", new TableInfo.Column("article_summary_published_from", "INTEGER", false, 0, null, 1));
                _columnsArticleSummary.put("article_summary_modified", new TableInfo.Column("article_summary_modified", "INTEGER", false, 0, null, 1));
                _columnsArticleSummary.put("article_summary_hasVideo", new TableInfo.Column("article_summary_hasVideo", "INTEGER", false, 0, null, 1));
                _columnsArticleSummary.put("article_summary_image", new TableInfo.Column("article_summary_image", "TEXT", false, 0, null, 1));
                _columnsArticleSummary.put("article_summary_external", new TableInfo.Column("article_summary_external", "INTEGER", false, 0, null, 1));
                _columnsArticleSummary.put("article_summary_url", new TableInfo.Column("article_summary_url", "TEXT", false, 0, null, 1));
                _columnsArticleSummary.put("article_summary_label", new TableInfo.Column("article_summary_label", "TEXT", false, 0, null, 1));
                // The second required non-key column of article_summary; an existing table where
                // it allows null fails this check.
                _columnsArticleSummary.put("article_summary_has_all_images_cached", new TableInfo.Column("article_summary_has_all_images_cached", "INTEGER", true, 0, null, 1));
                _columnsArticleSummary.put("article_summary_label_partners_text", new TableInfo.Column("article_summary_label_partners_text", "TEXT", false, 0, null, 1));
                _columnsArticleSummary.put("article_summary_label_partners_link", new TableInfo.Column("article_summary_label_partners_link", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysArticleSummary =
                        new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesArticleSummary =
                        new HashSet<TableInfo.Index>(0);
                final TableInfo _infoArticleSummary =
                        new TableInfo("article_summary", _columnsArticleSummary, _foreignKeysArticleSummary, _indicesArticleSummary);
                final TableInfo _existingArticleSummary =
                        TableInfo.read(db, "article_summary");
                // Failing here means the first four tables already matched, since they are checked
                // in order.
                if (!_infoArticleSummary.equals(_existingArticleSummary)) {
                    return new RoomOpenDelegate.ValidationResult(false, "article_summary(com.zenvatra.newsreader.stirileprotv.ro.data.entities.ArticleSummaryEntity).\n"
                            + " Expected:\n" + _infoArticleSummary + "\n"
                            + " Found:\n" + _existingArticleSummary);
                }
                // Three expected columns for horoscope.
                final HashMap<String, TableInfo.Column> _columnsHoroscope =
                        new HashMap<String, TableInfo.Column>(3);
                _columnsHoroscope.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                // Required integer outside the key, matching parentId INTEGER NOT NULL.
                _columnsHoroscope.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, 1));
                _columnsHoroscope.put("generalText", new TableInfo.Column("generalText", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysHoroscope =
                        new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesHoroscope =
                        new HashSet<TableInfo.Index>(0);
                final TableInfo _infoHoroscope =
                        new TableInfo("horoscope", _columnsHoroscope, _foreignKeysHoroscope, _indicesHoroscope);
                final TableInfo _existingHoroscope =
                        TableInfo.read(db, "horoscope");
                if (!_infoHoroscope.equals(_existingHoroscope)) {
                    return new RoomOpenDelegate.ValidationResult(false, "horoscope(com.zenvatra.newsreader.stirileprotv.ro.data.entities.HoroscopeEntity).\n"
                            + " Expected:\n" + _infoHoroscope + "\n"
                            + " Found:\n" + _existingHoroscope);
                }
                // Three expected columns, with only the key required.
                final HashMap<String, TableInfo.Column> _columnsZodiacSign =
                        new HashMap<String, TableInfo.Column>(3);
                _columnsZodiacSign.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsZodiacSign.put("zodiacSign", new TableInfo.Column("zodiacSign", "TEXT", false, 0, null, 1));
                _columnsZodiacSign.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysZodiacSign =
                        new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesZodiacSign =
                        new HashSet<TableInfo.Index>(0);
                final TableInfo _infoZodiacSign =
                        new TableInfo("zodiac_sign", _columnsZodiacSign, _foreignKeysZodiacSign, _indicesZodiacSign);
                final TableInfo _existingZodiacSign =
                        TableInfo.read(db, "zodiac_sign");
                if (!_infoZodiacSign.equals(_existingZodiacSign)) {
                    return new RoomOpenDelegate.ValidationResult(false, "zodiac_sign(com.zenvatra.newsreader.stirileprotv.ro.data.entities.ZodiacSignEntity).\n"
                            + " Expected:\n" + _infoZodiacSign + "\n"
                            + " Found:\n" + _existingZodiacSign);
                }
                // Eleven expected columns for article_detail, one per column in its CREATE
                // statement.
                final HashMap<String, TableInfo.Column> _columnsArticleDetail =
                        new HashMap<String, TableInfo.Column>(11);
                _columnsArticleDetail.put("article_detail_id", new TableInfo.Column("article_detail_id", "INTEGER", true, 1, null, 1));
                // Expected as nullable TEXT, separate from the INTEGER key above.
                _columnsArticleDetail.put("article_detail_remote_article_id", new TableInfo.Column("article_detail_remote_article_id", "TEXT", false, 0, null, 1));
                _columnsArticleDetail.put("article_detail_style", new TableInfo.Column("article_detail_style", "TEXT", false, 0, null, 1));
                _columnsArticleDetail.put("article_detail_title", new TableInfo.Column("article_detail_title", "TEXT", false, 0, null, 1));
                _columnsArticleDetail.put("article_detail_section_name", new TableInfo.Column("article_detail_section_name", "TEXT", false, 0, null, 1));
                _columnsArticleDetail.put("article_detail_section_id", new TableInfo.Column("article_detail_section_id", "INTEGER", false, 0, null, 1));
                _columnsArticleDetail.put("article_detail_modified", new TableInfo.Column("article_detail_modified", "INTEGER", false, 0, null, 1));
                _columnsArticleDetail.put("article_detail_published_from", new TableInfo.Column("article_detail_published_from", "INTEGER", false, 0, null, 1));
                _columnsArticleDetail.put("article_detail_url", new TableInfo.Column("article_detail_url", "TEXT", false, 0, null, 1));
                _columnsArticleDetail.put("article_detail_summary", new TableInfo.Column("article_detail_summary", "TEXT", false, 0, null, 1));
                _columnsArticleDetail.put("article_detail_body", new TableInfo.Column("article_detail_body", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysArticleDetail =
                        new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesArticleDetail =
                        new HashSet<TableInfo.Index>(0);
                final TableInfo _infoArticleDetail =
                        new TableInfo("article_detail", _columnsArticleDetail, _foreignKeysArticleDetail, _indicesArticleDetail);
                final TableInfo _existingArticleDetail =
                        TableInfo.read(db, "article_detail");
                if (!_infoArticleDetail.equals(_existingArticleDetail)) {
                    return new RoomOpenDelegate.ValidationResult(false, "article_detail(com.zenvatra.newsreader.stirileprotv.ro.data.entities.ArticleDetailEntity).\n"
                            + " Expected:\n" + _infoArticleDetail + "\n"
                            + " Found:\n" + _existingArticleDetail);
                }
                // Four expected columns for article_detail_author.
                final HashMap<String, TableInfo.Column> _columnsArticleDetailAuthor =
                        new HashMap<String, TableInfo.Column>(4);
                _columnsArticleDetailAuthor.put("article_detail_author_id", new TableInfo.Column("article_detail_author_id", "INTEGER", true, 1, null, 1));
                // Required integer article id with no foreign key, matching the empty set declared
                // just below.
                _columnsArticleDetailAuthor.put("article_detail_author_article_id", new TableInfo.Column("article_detail_author_article_id", "INTEGER", true, 0, null, 1));
                _columnsArticleDetailAuthor.put("article_detail_author_author_id", new TableInfo.Column("article_detail_author_author_id", "TEXT", false, 0, null, 1));
                _columnsArticleDetailAuthor.put("article_detail_author_name", new TableInfo.Column("article_detail_author_name", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysArticleDetailAuthor =
                        new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesArticleDetailAuthor =
                        new HashSet<TableInfo.Index>(0);
                final TableInfo _infoArticleDetailAuthor =
                        new TableInfo("article_detail_author", _columnsArticleDetailAuthor, _foreignKeysArticleDetailAuthor, _indicesArticleDetailAuthor);
                final TableInfo _existingArticleDetailAuthor =
                        TableInfo.read(db, "article_detail_author");
                if (!_infoArticleDetailAuthor.equals(_existingArticleDetailAuthor)) {
                    return new RoomOpenDelegate.ValidationResult(false, "article_detail_author(com.zenvatra.newsreader.stirileprotv.ro.data.entities.ArticleDetailAuthorEntity).\n"
                            + " Expected:\n" + _infoArticleDetailAuthor + "\n"
                            + " Found:\n" + _existingArticleDetailAuthor);
                }
                // Seven expected columns for article_detail_image.
                final HashMap<String, TableInfo.Column> _columnsArticleDetailImage =
                        new HashMap<String, TableInfo.Column>(7);
                _columnsArticleDetailImage.put("article_detail_image_id", new TableInfo.Column("article_detail_image_id", "INTEGER", true, 1, null, 1));
                _columnsArticleDetailImage.put("article_detail_image_article_id", new TableInfo.Column("article_detail_image_article_id", "INTEGER", true, 0, null, 1));
                _columnsArticleDetailImage.put("article_detail_image_name", new TableInfo.Column("article_detail_image_name", "TEXT", false, 0, null, 1));
                _columnsArticleDetailImage.put("article_detail_image_description", new TableInfo.Column("article_detail_image_description", "TEXT", false, 0, null, 1));
                // Stored as a nullable INTEGER, so it can be compared as declared even though the
                // name suggests a flag.
                _columnsArticleDetailImage.put("article_detail_image_mainImage", new TableInfo.Column("article_detail_image_mainImage", "INTEGER", false, 0, null, 1));
                _columnsArticleDetailImage.put("article_detail_image_filename", new TableInfo.Column("article_detail_image_filename", "TEXT", false, 0, null, 1));
                _columnsArticleDetailImage.put("article_detail_image_published_from", new TableInfo.Column("article_detail_image_published_from", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysArticleDetailImage =
                        new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesArticleDetailImage =
                        new HashSet<TableInfo.Index>(0);
                final TableInfo _infoArticleDetailImage =
                        new TableInfo("article_detail_image", _columnsArticleDetailImage, _foreignKeysArticleDetailImage, _indicesArticleDetailImage);
                final TableInfo _existingArticleDetailImage =
                        TableInfo.read(db, "article_detail_image");
                if (!_infoArticleDetailImage.equals(_existingArticleDetailImage)) {
                    return new RoomOpenDelegate.ValidationResult(false, "article_detail_image(com.zenvatra.newsreader.stirileprotv.ro.data.entities.ArticleDetailImageEntity).\n"
                            + " Expected:\n" + _infoArticleDetailImage + "\n"
                            + " Found:\n" + _existingArticleDetailImage);
                }
                // Three expected columns for article_detail_source.
                final HashMap<String, TableInfo.Column> _columnsArticleDetailSource =
                        new HashMap<String, TableInfo.Column>(3);
                _columnsArticleDetailSource.put("article_detail_source_id", new TableInfo.Column("article_detail_source_id", "INTEGER", true, 1, null, 1));
                _columnsArticleDetailSource.put("article_detail_source_article_id", new TableInfo.Column("article_detail_source_article_id", "INTEGER", true, 0, null, 1));
                // true matches the NOT NULL on the name column, unlike the nullable text columns
                // of the other child tables.
                _columnsArticleDetailSource.put("article_detail_source_name", new TableInfo.Column("article_detail_source_name", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysArticleDetailSource =
                        new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesArticleDetailSource =
                        new HashSet<TableInfo.Index>(0);
                final TableInfo _infoArticleDetailSource =
                        new TableInfo("article_detail_source", _columnsArticleDetailSource, _foreignKeysArticleDetailSource, _indicesArticleDetailSource);
                final TableInfo _existingArticleDetailSource =
                        TableInfo.read(db, "article_detail_source");
                if (!_infoArticleDetailSource.equals(_existingArticleDetailSource)) {
                    return new RoomOpenDelegate.ValidationResult(false, "article_detail_source(com.zenvatra.newsreader.stirileprotv.ro.data.entities.ArticleDetailSourceEntity).\n"
                            + " Expected:\n" + _infoArticleDetailSource + "\n"
                            + " Found:\n" + _existingArticleDetailSource);
                }
                // Ten expected columns for article_detail_video.
                final HashMap<String, TableInfo.Column> _columnsArticleDetailVideo =
                        new HashMap<String, TableInfo.Column>(10);
                _columnsArticleDetailVideo.put("article_detail_video_id", new TableInfo.Column("article_detail_video_id", "INTEGER", true, 1, null, 1));
                _columnsArticleDetailVideo.put("article_detail_video_article_id", new TableInfo.Column("article_detail_video_article_id", "INTEGER", true, 0, null, 1));
                _columnsArticleDetailVideo.put("article_detail_video_media_id", new TableInfo.Column("article_detail_video_media_id", "INTEGER", false, 0, null, 1));
                _columnsArticleDetailVideo.put("article_detail_video_name", new TableInfo.Column("article_detail_video_name", "TEXT", false, 0, null, 1));
                _columnsArticleDetailVideo.put("article_detail_video_description", new TableInfo.Column("article_detail_video_description", "TEXT", false, 0, null, 1));
                _columnsArticleDetailVideo.put("article_detail_video_file", new TableInfo.Column("article_detail_video_file", "TEXT", false, 0, null, 1));
                _columnsArticleDetailVideo.put("article_detail_video_thumbnail", new TableInfo.Column("article_detail_video_thumbnail", "TEXT", false, 0, null, 1));
                _columnsArticleDetailVideo.put("article_detail_video_video_order", new TableInfo.Column("article_detail_video_video_order", "INTEGER", false, 0, null, 1));
                // Nullable INTEGER, like the order column above it.
                _columnsArticleDetailVideo.put("article_detail_video_main_video", new TableInfo.Column("article_detail_video_main_video", "INTEGER", false, 0, null, 1));
                _columnsArticleDetailVideo.put("article_detail_video_published_from", new TableInfo.Column("article_detail_video_published_from", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysArticleDetailVideo =
                        new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesArticleDetailVideo =
                        new HashSet<TableInfo.Index>(0);
                final TableInfo _infoArticleDetailVideo =
                        new TableInfo("article_detail_video", _columnsArticleDetailVideo, _foreignKeysArticleDetailVideo, _indicesArticleDetailVideo);
                final TableInfo _existingArticleDetailVideo =
                        TableInfo.read(db, "article_detail_video");
                // Last of the eleven checks; passing it leads straight to the success result.
                if (!_infoArticleDetailVideo.equals(_existingArticleDetailVideo)) {
                    return new RoomOpenDelegate.ValidationResult(false, "article_detail_video(com.zenvatra.newsreader.stirileprotv.ro.data.entities.ArticleDetailVideoEntity).\n"
                            + " Expected:\n" + _infoArticleDetailVideo + "\n"
                            + " Found:\n" + _existingArticleDetailVideo);
                }
                // This is reached only when all eleven tables matched, checked in the same order
                // as they are created in createAllTables().
                return new RoomOpenDelegate.ValidationResult(true, null);
            }
        };
        // Room keeps this delegate and calls its methods while opening the database file.
        return _openDelegate;
    }

    /**
     * Builds the tracker that reports which tables changed after writes.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Empty because no table is backed by a full-text-search shadow table.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        // Empty because the schema defines no views, so no view depends on these tables.
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // The eleven tracked tables, listed in the order they are created. A table missing from
        // this list would be written without notifying observers that watch it.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "general_sources", "categories", "news_box", "article_summary", "horoscope", "zodiac_sign", "article_detail", "article_detail_author", "article_detail_image", "article_detail_source", "article_detail_video");
    }

    /**
     * No automatic migrations are declared.
     */
    @Override
    public List getAutoMigrations(
            final Map autoMigrationSpecsMap) {
        // A new empty list on each call; the spec map passed in is not read.
        return new ArrayList<>();
    }

    /**
     * No specs are required for automatic migrations.
     */
    @Override
    public Set getRequiredAutoMigrationSpecs() {
        // Raw Set type, matching the raw signature of the overridden method.
        final Set _autoMigrationSpecsSet =
                new HashSet<>();
        // A new empty set on each call.
        return _autoMigrationSpecsSet;
    }

    /**
     * Maps each DAO interface to the converter classes its implementation reports needing.
     */
    @Override
    protected Map getRequiredTypeConverters() {
        // One entry per DAO, eleven in total once the puts below have run.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap =
                new HashMap<Class<?>, List<Class<?>>>();
        // Each value comes from the static getRequiredConverters() of the matching implementation,
        // so adding a DAO means adding a line here too.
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
        // The keys are the eleven DAO interfaces, the same ones returned by the getters below.
        return _typeConvertersMap;
    }

    /**
     * Empties every table without dropping it.
     */
    @Override
    public void clearAllTables() {
        // This table list is one more place naming all eleven tables, beyond the five the class
        // comment counts, and must be kept in step with them. The leading false is passed through
        // to the base class unchanged.
        super.performClear(false, "general_sources", "categories", "news_box", "article_summary", "horoscope", "zodiac_sign", "article_detail", "article_detail_author", "article_detail_image", "article_detail_source", "article_detail_video");
    }

    /**
     * Returns the single shared DAO, building it on first use by double-checked locking. Trace:
     * the first call finds the field null, takes the lock, finds it still null, constructs the DAO
     * and returns it; every later call returns on the unlocked check.
     */
    @Override
    public GeneralSourcesDao generalSourcesDao() {
        // Fast path without locking, correct only because the field is volatile.
        if (_generalSourcesDao != null) {
            return _generalSourcesDao;
        }
        // Locks on the database itself, the same monitor every getter uses, so two threads
        // building different DAOs at once wait for each other briefly.
        synchronized(this) {
            // Checked again because another thread may have built the DAO while this one waited
            // for the lock; without it, two instances could be created.
            if(_generalSourcesDao == null) {
                // The implementation receives this database, so every DAO works through the same
                // Room instance.
                _generalSourcesDao = new GeneralSourcesDao_Impl(this);
            }
            // Returned inside the lock so the caller gets the value just stored or the one another
            // thread stored first.
            return _generalSourcesDao;
        }
    }

    /**
     * Same build-once scheme as generalSourcesDao(), filling _categoryDao.
     */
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

    /**
     * Same build-once scheme, filling _newsBoxDao under the shared lock.
     */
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

    /**
     * Same build-once scheme, filling _articleSummaryDao.
     */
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

    /**
     * Same build-once scheme, filling _horoscopeDao.
     */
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

    /**
     * Same build-once scheme, filling _zodiacSignDao.
     */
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

    /**
     * Same build-once scheme, filling _articleDetailDao.
     */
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

    /**
     * Same build-once scheme, filling _articleDetailAuthorDao.
     */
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

    /**
     * Same build-once scheme, filling _articleDetailImageDao.
     */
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

    /**
     * Same build-once scheme, filling _articleDetailSourceDao.
     */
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

    /**
     * Last of the eleven getters, filling _articleDetailVideoDao; like the others, once built its
     * instance is returned for the lifetime of this database object.
     */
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
