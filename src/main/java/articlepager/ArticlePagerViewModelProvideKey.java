/*
 * Holds the same ArticlePagerViewModel class name string as ArticlePagerViewModelBindsKey, for the
 * providing side.
 */
package articlepager;

public final class ArticlePagerViewModelProvideKey {
  private ArticlePagerViewModelProvideKey() {
  }

  public static String keyName = "com.zenvatra.newsreader.stirileprotv.ro.ui.article.components.pager.ArticlePagerViewModel";
}
