/*
 * Static provider that gets the GeneralSourcesDao of the given Database from the DatabaseModule
 * singleton; checkNotNullFromProvides throws if the result is null.
 */
package modules;

import app.di2.DatabaseModule;
import com.zenvatra.newsreader.stirileprotv.ro.data.Database;
import com.zenvatra.newsreader.stirileprotv.ro.data.daos.GeneralSourcesDao;
import dagger.internal.Preconditions;

public final class ProvideGeneralSourcesDaoFactory {
  private ProvideGeneralSourcesDaoFactory() {
  }

  public static GeneralSourcesDao provideGeneralSourcesDao(Database db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideGeneralSourcesDao(db));
  }
}
