/*
 * Non-instantiable holder of the splash view model's fully qualified class name.
 */
package splash;

public final class SplashViewModelProvideKey {
  private SplashViewModelProvideKey() {
  }

  public static String keyName = "com.zenvatra.newsreader.stirileprotv.ro.ui.splash.SplashViewModel";
}
