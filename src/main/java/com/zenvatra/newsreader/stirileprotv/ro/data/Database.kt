/*
 * Declares the app's Room database, with eleven tables and eleven abstract DAO accessors through
 * which the rest of the app reaches them. Two of the tables come from model classes rather than
 * entity classes. Room generates the concrete subclass, implementing every accessor and creating
 * the schema for the listed classes.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data

import androidx.room.RoomDatabase
import com.zenvatra.newsreader.stirileprotv.ro.data.daos.ArticleDetailAuthorDao
import com.zenvatra.newsreader.stirileprotv.ro.data.daos.ArticleDetailDao
import com.zenvatra.newsreader.stirileprotv.ro.data.daos.ArticleDetailImageDao
import com.zenvatra.newsreader.stirileprotv.ro.data.daos.ArticleDetailSourceDao
import com.zenvatra.newsreader.stirileprotv.ro.data.daos.ArticleDetailVideoDao
import com.zenvatra.newsreader.stirileprotv.ro.data.daos.ArticleSummaryDao
import com.zenvatra.newsreader.stirileprotv.ro.data.daos.CategoryDao
import com.zenvatra.newsreader.stirileprotv.ro.data.daos.GeneralSourcesDao
import com.zenvatra.newsreader.stirileprotv.ro.data.daos.HoroscopeDao
import com.zenvatra.newsreader.stirileprotv.ro.data.daos.NewsBoxDao
import com.zenvatra.newsreader.stirileprotv.ro.data.daos.ZodiacSignDao
import com.zenvatra.newsreader.stirileprotv.ro.data.entities.ArticleDetailAuthorEntity
import com.zenvatra.newsreader.stirileprotv.ro.data.entities.ArticleDetailEntity
import com.zenvatra.newsreader.stirileprotv.ro.data.entities.ArticleDetailImageEntity
import com.zenvatra.newsreader.stirileprotv.ro.data.entities.ArticleDetailSourceEntity
import com.zenvatra.newsreader.stirileprotv.ro.data.entities.ArticleDetailVideoEntity
import com.zenvatra.newsreader.stirileprotv.ro.data.entities.ArticleSummaryEntity
import com.zenvatra.newsreader.stirileprotv.ro.data.entities.HoroscopeEntity
import com.zenvatra.newsreader.stirileprotv.ro.data.entities.NewsBoxEntity
import com.zenvatra.newsreader.stirileprotv.ro.data.entities.ZodiacSignEntity
import com.zenvatra.newsreader.stirileprotv.ro.data.models.Category
import com.zenvatra.newsreader.stirileprotv.ro.data.models.GeneralSources

/**
 * Every class in entities becomes a table. Changing any of their columns requires raising version
 * from 2 and supplying a migration or destructive fallback where the database is built; otherwise
 * Room rejects the existing database file when it opens.
 */
@androidx.room.Database(
    entities = [
        GeneralSources::class, Category::class, NewsBoxEntity::class, ArticleSummaryEntity::class,
        HoroscopeEntity::class, ZodiacSignEntity::class, ArticleDetailEntity::class,
        ArticleDetailAuthorEntity::class, ArticleDetailImageEntity::class,
        ArticleDetailSourceEntity::class, ArticleDetailVideoEntity::class,
    ],
    version = 2,
)
/**
 * Abstract because Room writes the implementation; instances come from Room's database builder,
 * and each accessor returns the generated DAO bound to that instance.
 */
abstract class Database : RoomDatabase() {
    abstract fun categoryDao(): CategoryDao

    abstract fun articleSummaryDao(): ArticleSummaryDao

    abstract fun articleDetailDao(): ArticleDetailDao

    abstract fun newsBoxDao(): NewsBoxDao

    abstract fun articleDetailImageDao(): ArticleDetailImageDao

    abstract fun articleDetailAuthorDao(): ArticleDetailAuthorDao

    abstract fun articleDetailVideoDao(): ArticleDetailVideoDao

    abstract fun articleDetailSourceDao(): ArticleDetailSourceDao

    abstract fun generalSourcesDao(): GeneralSourcesDao

    abstract fun zodiacSignDao(): ZodiacSignDao

    abstract fun horoscopeDao(): HoroscopeDao
}
