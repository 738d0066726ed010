/*
 * Holds the fully qualified ArticleViewModel class name, used as its binding key.
 */
package article;

public final class ArticleViewModelBindsKey {
  private ArticleViewModelBindsKey() {
  }

  public static String keyName = "com.zenvatra.newsreader.stirileprotv.ro.ui.article.ArticleViewModel";
}
