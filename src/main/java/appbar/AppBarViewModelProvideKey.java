/*
 * Holds the same AppBarViewModel class name string as AppBarViewModelBindsKey.
 */
package appbar;

public final class AppBarViewModelProvideKey {
  private AppBarViewModelProvideKey() {
  }

  public static String keyName = "com.zenvatra.newsreader.stirileprotv.ro.ui.appbar.AppBarViewModel";
}
