/*
 * Static provider that asks the given NetworkModule for an OkHttpClient built around the logging
 * interceptor, throwing if the module returns null.
 */
package modules;

import app.di2.NetworkModule;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ProvideHttpClientFactory {
  private ProvideHttpClientFactory() {
  }

  public static OkHttpClient provideHttpClient(NetworkModule instance, HttpLoggingInterceptor loggingInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(loggingInterceptor));
  }
}
