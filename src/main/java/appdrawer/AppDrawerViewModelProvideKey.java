/*
 * Holds the same AppDrawerViewModel class name string as AppDrawerViewModelBindsKey, for
 * providing.
 */
package appdrawer;

public final class AppDrawerViewModelProvideKey {
  private AppDrawerViewModelProvideKey() {
  }

  public static String keyName = "com.zenvatra.newsreader.stirileprotv.ro.ui.shared.appdrawer.AppDrawerViewModel";
}
