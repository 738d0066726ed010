/*
 * Non-instantiable holder of the search view model's fully qualified class name.
 */
package search;

public final class SearchViewModelBindsKey {
  private SearchViewModelBindsKey() {
  }

  public static String keyName = "com.zenvatra.newsreader.stirileprotv.ro.ui.search.SearchViewModel";
}
