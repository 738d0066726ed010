/*
 * Gives MainActivity its Hilt activity component. ComponentActivity dispatches context
 * availability early in onCreate, so MainActivity's fields are set once its super.onCreate call
 * returns. The component manager is created lazily on first use and shared by generatedComponent
 * and inject.
 */
package com.zenvatra.newsreader.stirileprotv.ro;

import android.content.Context;
import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import app.di.ActivityC;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base of MainActivity: injects its fields when the context becomes available, inside onCreate,
 * and hands the component's view-model factory to the activity.
 */
public abstract class BaseActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that a thread reading a non-null reference outside the lock sees a fully built
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes inject a no-op after its first call.
   */
  private boolean injected = false;

  protected BaseActivity() {
    // Registered in the constructor so the listener exists before onCreate dispatches context
    // availability; registering it later could miss that dispatch.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked: the unlocked read skips locking once the manager exists, and the second
    // check under the lock keeps two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a re-entrant call does not inject twice.
      injected = true;
      ((ActivityC) generatedComponent()).injectMainActivity((MainActivity) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory serves Hilt view models and falls back to the superclass factory for all
    // others.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
