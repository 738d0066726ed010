/*
 * Static provider of the NetworkModule's Gson instance, throwing if the module returns null.
 */
package modules;

import app.di2.NetworkModule;
import com.google.gson.Gson;
import dagger.internal.Preconditions;

public final class ProvideGsonFactory {
  private ProvideGsonFactory() {
  }

  public static Gson provideGson(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
