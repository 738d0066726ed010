/*
 * Non-instantiable holder of the homepage view model's fully qualified class name.
 */
package homepage;

public final class HomepageViewModelProvideKey {
  private HomepageViewModelProvideKey() {
  }

  public static String keyName = "com.zenvatra.newsreader.stirileprotv.ro.ui.homepage.HomepageViewModel";
}
