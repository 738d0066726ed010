/*
 * Non-instantiable holder whose static provide method always returns true.
 */
package search;

public final class SearchViewModelKeyModule {
  private SearchViewModelKeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
