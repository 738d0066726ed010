/*
 * Declares the Hilt activity-level component: its supertypes expose the view-model factory entry
 * points, and it adds the one method that fills MainActivity's injected fields.
 */
package app.di;

import com.zenvatra.newsreader.stirileprotv.ro.MainActivity;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;

public abstract class ActivityC implements ActivityComponent, GeneratedComponent,
    DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {
  /**
   * BaseActivity.inject calls this at most once per activity instance.
   */
  public abstract void injectMainActivity(MainActivity mainActivity);
}
