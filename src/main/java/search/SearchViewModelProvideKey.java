/*
 * Non-instantiable holder of the search view model's fully qualified class name.
 */
package search;

public final class SearchViewModelProvideKey {
  private SearchViewModelProvideKey() {
  }

  public static String keyName = "com.zenvatra.newsreader.stirileprotv.ro.ui.search.SearchViewModel";
}
