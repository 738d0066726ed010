/*
 * Non-instantiable holder of the splash view model's fully qualified class name.
 */
package splash;

public final class SplashViewModelBindsKey {
  private SplashViewModelBindsKey() {
  }

  public static String keyName = "com.zenvatra.newsreader.stirileprotv.ro.ui.splash.SplashViewModel";
}
