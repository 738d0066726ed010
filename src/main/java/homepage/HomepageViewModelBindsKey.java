/*
 * Non-instantiable holder of the homepage view model's fully qualified class name.
 */
package homepage;

public final class HomepageViewModelBindsKey {
  private HomepageViewModelBindsKey() {
  }

  public static String keyName = "com.zenvatra.newsreader.stirileprotv.ro.ui.homepage.HomepageViewModel";
}
