/*
 * Non-instantiable holder of the photo gallery pager view model's fully qualified class name.
 */
package photogallery;

public final class PhotoGalleryPagerViewModelBindsKey {
  private PhotoGalleryPagerViewModelBindsKey() {
  }

  public static String keyName = "com.zenvatra.newsreader.stirileprotv.ro.ui.photogallery.PhotoGalleryPagerViewModel";
}
