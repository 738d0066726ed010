/*
 * Static provider that asks the given NetworkModule for an ApiService built on the passed
 * Retrofit; checkNotNullFromProvides throws if the module returns null.
 */
package modules;

import app.di2.NetworkModule;
import com.zenvatra.newsreader.stirileprotv.ro.data.services.ApiService;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class ProvideApiServiceFactory {
  private ProvideApiServiceFactory() {
  }

  public static ApiService provideApiService(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiService(retrofit));
  }
}
