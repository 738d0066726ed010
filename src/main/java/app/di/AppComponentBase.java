/*
 * Declares the application-wide Hilt component that BaseApplication builds; its supertypes make it
 * the source of the activity-retained component builder and of the ImageResizeServiceEntryPoint,
 * AdTrackingServiceEntryPoint and NotificationDispatchEntryPoint accessors.
 */
package app.di;

import com.zenvatra.newsreader.stirileprotv.ro.App;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import entrypoint.AdTrackingServiceEntryPoint;
import entrypoints.ImageResizeServiceEntryPoint;
import entrypoints.NotificationDispatchEntryPoint;

public abstract class AppComponentBase implements SingletonComponent, GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ImageResizeServiceEntryPoint, AdTrackingServiceEntryPoint, NotificationDispatchEntryPoint {
  /**
   * BaseApplication.injectIfNecessary calls this once, before Application.onCreate runs.
   */
  public abstract void injectApp(App app);
}
