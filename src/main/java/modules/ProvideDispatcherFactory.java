/*
 * Static provider of DispatcherProvider's IO coroutine dispatcher, with checkNotNullFromProvides
 * throwing if that dispatcher is null.
 */
package modules;

import app.di2.DispatcherProvider;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ProvideDispatcherFactory {
  private ProvideDispatcherFactory() {
  }

  public static CoroutineDispatcher provideDispatcher() {
    return Preconditions.checkNotNullFromProvides(DispatcherProvider.INSTANCE.getIoDispatcher());
  }
}
