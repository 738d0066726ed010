/*
 * Non-instantiable holder of the section view model's fully qualified class name.
 */
package section;

public final class SectionViewModelProvideKey {
  private SectionViewModelProvideKey() {
  }

  public static String keyName = "com.zenvatra.newsreader.stirileprotv.ro.ui.section.SectionViewModel";
}
