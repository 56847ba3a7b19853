/*
 * Fragment-level Hilt component that hands view-model factory lookup to its activity component and
 * creates a fresh view builder each time one is requested.
 */
package app.di;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class FragmentComponentImpl extends HiltFragmentComponent {

   public final HiltActivityComponentImpl activityImpl;

   @Override
   public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return this.activityImpl.getHiltInternalFactoryFactory();
   }

   @Override
   public final ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // A new builder per call, made with the no-argument constructor, so each view-with-fragment
      // build starts with no view set.
      return new ViewComponentBuilderImpl();
   }

   public FragmentComponentImpl(SingletonComponentImpl singleton, ActivityRetainedComponentImpl activityRetainedImpl, HiltActivityComponentImpl activityImpl) {
      this.activityImpl = activityImpl;
   }
}
