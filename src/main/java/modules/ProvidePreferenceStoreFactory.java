/*
 * Static provider of the preferences DataStore, built from a Context through the DatabaseModule
 * singleton; checkNotNullFromProvides throws if the module returns null.
 */
package modules;

import android.content.Context;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import app.di2.DatabaseModule;
import dagger.internal.Preconditions;

public final class ProvidePreferenceStoreFactory {
  private ProvidePreferenceStoreFactory() {
  }

  public static DataStore<Preferences> providePreferenceStore(Context context) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideUserPrefsDataStore(context));
  }
}
