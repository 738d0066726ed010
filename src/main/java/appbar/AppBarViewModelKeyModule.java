/*
 * Has one static method, provide, which returns true on every call.
 */
package appbar;

public final class AppBarViewModelKeyModule {
  private AppBarViewModelKeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
