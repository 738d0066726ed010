/*
 * Has one static method, provide, which returns true on every call.
 */
package appdrawer;

public final class AppDrawerViewModelKeyModule {
  private AppDrawerViewModelKeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
