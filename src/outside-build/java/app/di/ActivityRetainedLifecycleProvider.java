/*
 * Provider that, on each get, asks Hilt's lifecycle module factory for the activity-retained
 * lifecycle and returns it unchanged; it keeps no state.
 */
package app.di;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;

public final class ActivityRetainedLifecycleProvider implements c4.c_2 {

   @Override
   public final Object get() {
      return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
   }
}
