/*
 * Creates the Room database and exposes its two DAOs and the user preferences DataStore. Build the
 * Database once with provideDatabase and pass that instance to the DAO getters, since each
 * provideDatabase call builds a new instance.
 */
package app.di2

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.room.Room
import com.zenvatra.newsreader.stirileprotv.ro.data.Database
import com.zenvatra.newsreader.stirileprotv.ro.data.daos.CategoryDao
import com.zenvatra.newsreader.stirileprotv.ro.data.daos.GeneralSourcesDao

object DatabaseModule {

    fun provideGeneralSourcesDao(database: Database): GeneralSourcesDao {
        return database.generalSourcesDao()
    }

    fun provideCategoryDao(database: Database): CategoryDao {
        return database.categoryDao()
    }

    fun provideDatabase(context: Context): Database {
        // fallbackToDestructiveMigration makes Room drop and recreate the tables in database.db
        // when the schema version changes without a migration, so stored rows are lost.
        return Room.databaseBuilder(
            context,
            Database::class.java, "database.db"
        )
            .fallbackToDestructiveMigration()
            .build()
    }

    fun provideUserPrefsDataStore(applicationContext: Context): DataStore<Preferences> {
        return getUserPrefsDataStore2(applicationContext)
    }
}
