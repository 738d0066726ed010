/*
 * Static provider that gets the CategoryDao of the given Database from the DatabaseModule
 * singleton; checkNotNullFromProvides throws if the result is null.
 */
package modules;

import app.di2.DatabaseModule;
import com.zenvatra.newsreader.stirileprotv.ro.data.Database;
import com.zenvatra.newsreader.stirileprotv.ro.data.daos.CategoryDao;
import dagger.internal.Preconditions;

public final class ProvideCategoryDaoFactory {
  private ProvideCategoryDaoFactory() {
  }

  public static CategoryDao provideCategoryDao(Database db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideCategoryDao(db));
  }
}
