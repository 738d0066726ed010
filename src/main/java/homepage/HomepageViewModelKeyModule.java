/*
 * Non-instantiable holder whose static provide method always returns true.
 */
package homepage;

public final class HomepageViewModelKeyModule {
  private HomepageViewModelKeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
