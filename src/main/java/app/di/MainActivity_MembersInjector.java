/*
 * Static setters for MainActivity's four injected service fields. Each writes the field directly,
 * so those fields must be visible from this package; nothing checks for null, and each setter is
 * independent of the others, so their order does not matter.
 */
package app.di;

import app.dispatch.NotificationDispatchService;
import com.zenvatra.newsreader.stirileprotv.ro.MainActivity;
import com.zenvatra.newsreader.stirileprotv.ro.data.services.ConnectivityService;
import com.zenvatra.newsreader.stirileprotv.ro.data.services.contentreload.ContentReloadService;
import com.zenvatra.newsreader.stirileprotv.ro.data.services.userpreference.UserPreferenceService;

public final class MainActivity_MembersInjector {
  private MainActivity_MembersInjector() {
  }

  public static void injectConnectivityService(MainActivity instance, ConnectivityService connectivityService) {
    instance.connectivityService = connectivityService;
  }

  public static void injectUserPreferenceService(MainActivity instance, UserPreferenceService userPreferenceService) {
    instance.userPreferenceService = userPreferenceService;
  }

  public static void injectContentReloadService(MainActivity instance, ContentReloadService contentReloadService) {
    instance.contentReloadService = contentReloadService;
  }

  /**
   * The stored service holds the single notification payload that waits for the homepage to open
   * its article.
   */
  public static void injectNotificationDispatchService(MainActivity instance, NotificationDispatchService notificationDispatchService) {
    instance.notificationDispatchService = notificationDispatchService;
  }
}
