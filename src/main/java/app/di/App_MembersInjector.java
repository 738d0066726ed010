/*
 * Assigns App's workerFactory field directly, so that field cannot be private for this to compile.
 */
package app.di;

import androidx.hilt.work.HiltWorkerFactory;
import com.zenvatra.newsreader.stirileprotv.ro.App;

public final class App_MembersInjector {
  private App_MembersInjector() {
  }

  public static void injectWorkerFactory(App instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
