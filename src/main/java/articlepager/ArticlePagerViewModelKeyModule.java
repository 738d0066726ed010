/*
 * Has one static method, provide, which returns true on every call.
 */
package articlepager;

public final class ArticlePagerViewModelKeyModule {
  private ArticlePagerViewModelKeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
