/*
 * Gives out the one process-wide preferences DataStore stored under the name user_preferences.
 */
package app.di2

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

private val Context.userPrefsDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "user_preferences",
)

/**
 * Every Context passed in yields the same instance.
 */
fun getUserPrefsDataStore2(context: Context): DataStore<Preferences> {
    return context.userPrefsDataStore
}
