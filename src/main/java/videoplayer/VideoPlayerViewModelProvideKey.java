/*
 * Non-instantiable holder of the video player view model's fully qualified class name.
 */
package videoplayer;

public final class VideoPlayerViewModelProvideKey {
  private VideoPlayerViewModelProvideKey() {
  }

  public static String keyName = "com.zenvatra.newsreader.stirileprotv.ro.ui.videoplayer.VideoPlayerViewModel";
}
