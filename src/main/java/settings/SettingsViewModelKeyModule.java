/*
 * Non-instantiable holder whose static provide method always returns true.
 */
package settings;

public final class SettingsViewModelKeyModule {
  private SettingsViewModelKeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
