/*
 * Static provider that asks the NetworkModule for a Retrofit built from the OkHttpClient and Gson,
 * throwing if the module returns null.
 */
package modules;

import app.di2.NetworkModule;
import com.google.gson.Gson;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class ProvideRestClientFactory {
  private ProvideRestClientFactory() {
  }

  public static Retrofit provideRestClient(NetworkModule instance, OkHttpClient okHttpClient, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(okHttpClient, gson));
  }
}
