/*
 * Non-instantiable holder of the settings view model's fully qualified class name.
 */
package settings;

public final class SettingsViewModelProvideKey {
  private SettingsViewModelProvideKey() {
  }

  public static String keyName = "com.zenvatra.newsreader.stirileprotv.ro.ui.settings.SettingsViewModel";
}
