/*
 * Holds the fully qualified AppBarViewModel class name, used as its binding key.
 */
package appbar;

public final class AppBarViewModelBindsKey {
  private AppBarViewModelBindsKey() {
  }

  public static String keyName = "com.zenvatra.newsreader.stirileprotv.ro.ui.appbar.AppBarViewModel";
}
