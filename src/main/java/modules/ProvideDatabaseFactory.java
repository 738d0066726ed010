/*
 * Static provider that builds the Database from a Context through the DatabaseModule singleton,
 * throwing if the module returns null.
 */
package modules;

import android.content.Context;
import app.di2.DatabaseModule;
import com.zenvatra.newsreader.stirileprotv.ro.data.Database;
import dagger.internal.Preconditions;

public final class ProvideDatabaseFactory {
  private ProvideDatabaseFactory() {
  }

  public static Database provideDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDatabase(context));
  }
}
