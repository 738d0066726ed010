/*
 * Non-instantiable holder of the settings view model's fully qualified class name.
 */
package settings;

public final class SettingsViewModelBindsKey {
  private SettingsViewModelBindsKey() {
  }

  public static String keyName = "com.zenvatra.newsreader.stirileprotv.ro.ui.settings.SettingsViewModel";
}
