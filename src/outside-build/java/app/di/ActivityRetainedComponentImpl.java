/*
 * Activity-retained Hilt component that keeps the singleton component it was built with, creates
 * activity component builders from it, and serves the retained lifecycle through one provider
 * object set up in the constructor.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

import app.ui.actions.Placement;

public final class ActivityRetainedComponentImpl extends HiltActivityRetainedComponent {

   public final ActivityRetainedComponentImpl self;
   public final c4.c_2 lifecycleProvider;
   public final SingletonComponentImpl singletonComponent;

   @Override
   public final ActivityComponentBuilder activityComponentBuilder() {
      // Each call yields a new builder given the singleton component, the number 2 and this
      // component itself.
      return new Placement(this.singletonComponent, 2, this.self);
   }

   @Override
   public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle)this.lifecycleProvider.get();
   }

   public ActivityRetainedComponentImpl(SingletonComponentImpl singleton) {
      this.self = this;
      this.singletonComponent = singleton;
      this.lifecycleProvider = c4.a_2.a(new ActivityRetainedLifecycleProvider());
   }
}
