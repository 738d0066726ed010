/*
 * Static provider of DispatcherProvider's default coroutine dispatcher, with
 * checkNotNullFromProvides throwing if that dispatcher is null.
 */
package modules;

import app.di2.DispatcherProvider;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ProvideDefaultDispatcherFactory {
  private ProvideDefaultDispatcherFactory() {
  }

  public static CoroutineDispatcher provideDefaultDispatcher() {
    return Preconditions.checkNotNullFromProvides(DispatcherProvider.INSTANCE.getDefaultDispatcher());
  }
}
