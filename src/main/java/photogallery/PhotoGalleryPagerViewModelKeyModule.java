/*
 * Non-instantiable holder whose static provide method always returns true.
 */
package photogallery;

public final class PhotoGalleryPagerViewModelKeyModule {
  private PhotoGalleryPagerViewModelKeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
