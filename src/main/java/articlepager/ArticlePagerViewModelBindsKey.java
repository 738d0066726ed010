/*
 * Holds the fully qualified ArticlePagerViewModel class name, used as its binding key here.
 */
package articlepager;

public final class ArticlePagerViewModelBindsKey {
  private ArticlePagerViewModelBindsKey() {
  }

  public static String keyName = "com.zenvatra.newsreader.stirileprotv.ro.ui.article.components.pager.ArticlePagerViewModel";
}
