/*
 * Non-instantiable holder whose static provide method always returns true.
 */
package section;

public final class SectionViewModelKeyModule {
  private SectionViewModelKeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
