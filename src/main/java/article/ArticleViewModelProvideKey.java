/*
 * Holds the same ArticleViewModel class name string as ArticleViewModelBindsKey.
 */
package article;

public final class ArticleViewModelProvideKey {
  private ArticleViewModelProvideKey() {
  }

  public static String keyName = "com.zenvatra.newsreader.stirileprotv.ro.ui.article.ArticleViewModel";
}
