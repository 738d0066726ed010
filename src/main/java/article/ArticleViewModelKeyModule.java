/*
 * Has one static method, provide, which returns true on every call.
 */
package article;

public final class ArticleViewModelKeyModule {
  private ArticleViewModelKeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
