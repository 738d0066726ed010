/*
 * Holds the fully qualified AppDrawerViewModel class name, used as its binding key.
 */
package appdrawer;

public final class AppDrawerViewModelBindsKey {
  private AppDrawerViewModelBindsKey() {
  }

  public static String keyName = "com.zenvatra.newsreader.stirileprotv.ro.ui.shared.appdrawer.AppDrawerViewModel";
}
