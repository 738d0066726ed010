/*
 * The component supplier only runs when generatedComponent is first asked for, and
 * ApplicationComponentManager keeps the result, so every later call sees the same graph.
 */
package app.di;

import android.app.Application;
import androidx.annotation.CallSuper;
import com.zenvatra.newsreader.stirileprotv.ro.App;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base of App: builds the component once and injects the application before its onCreate runs.
 */
public abstract class BaseApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * Lets injectIfNecessary run its body only on the first call.
   */
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // The module hands this application to the graph as its context.
      return AppComponent.builder().applicationContextModule(new ApplicationContextModule(BaseApplication.this)).build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes before super.onCreate, so App's fields are set once its own super call
    // returns.
    injectIfNecessary();
    super.onCreate();
  }

  protected void injectIfNecessary() {
    if (!injected) {
      // The flag is set before injecting, so a re-entrant call during injection does not inject
      // again.
      injected = true;
      ((AppComponentBase) generatedComponent()).injectApp((App) this);
    }
  }
}
