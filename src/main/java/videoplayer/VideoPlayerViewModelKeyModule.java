/*
 * Non-instantiable holder whose static provide method always returns true.
 */
package videoplayer;

public final class VideoPlayerViewModelKeyModule {
  private VideoPlayerViewModelKeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
