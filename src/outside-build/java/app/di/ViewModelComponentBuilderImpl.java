/*
 * Builder for the view-model component: callers set the saved state handle and the view-model
 * lifecycle, then call build, which creates a ViewModelComponentImpl tied to the singleton and
 * retained components given at construction.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.util.Objects;

public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
   public SavedStateHandle savedStateHandle;

   public final SingletonComponentImpl singletonImpl;
   public final ActivityRetainedComponentImpl activityRetainedImpl;
   public ViewModelLifecycle viewModelLifecycle;

   @Override
   public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      // Null is rejected at once, so a missing handle surfaces in this setter.
      Objects.requireNonNull(handle);
      this.savedStateHandle = handle;
      return this;
   }

   @Override
   public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
      Objects.requireNonNull(lifecycle);
      this.viewModelLifecycle = lifecycle;
      return this;
   }


   @Override
   public final ViewModelComponent build() {
      // Both values go through a0.i.f before the component is created from the two parent
      // components and the saved state handle.
      a0.i.f(this.savedStateHandle, SavedStateHandle.class);
      a0.i.f(this.viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelComponentImpl(this.singletonImpl, this.activityRetainedImpl, this.savedStateHandle);
   }

   public ViewModelComponentBuilderImpl(SingletonComponentImpl singletonImpl, ActivityRetainedComponentImpl activityRetainedImpl) {
      this.singletonImpl = singletonImpl;
      this.activityRetainedImpl = activityRetainedImpl;
   }
}
