/*
 * Non-instantiable holder whose static provide method always returns true.
 */
package splash;

public final class SplashViewModelKeyModule {
  private SplashViewModelKeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
