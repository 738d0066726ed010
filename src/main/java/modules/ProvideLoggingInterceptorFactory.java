/*
 * Static provider of the NetworkModule's HttpLoggingInterceptor, with checkNotNullFromProvides
 * throwing if the module returns null.
 */
package modules;

import app.di2.NetworkModule;
import dagger.internal.Preconditions;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ProvideLoggingInterceptorFactory {
  private ProvideLoggingInterceptorFactory() {
  }

  public static HttpLoggingInterceptor provideLoggingInterceptor(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoggingInterceptor());
  }
}
