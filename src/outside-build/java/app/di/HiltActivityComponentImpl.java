/*
 * Activity-scoped Hilt component that reports which view-model keys the activity may use and
 * creates the builders for view, fragment and view-model components. It passes along the singleton
 * and retained components it was constructed with. getHiltInternalFactoryFactory reuses
 * getViewModelKeys, so the factory sees the same key set callers get.
 */
package app.di;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import app.fragments.FragmentComponentBuilderImpl;

import java.util.Collections;
import java.util.Map;

public final class HiltActivityComponentImpl extends HiltActivityComponent {

   public final ActivityRetainedComponentImpl activityRetainedImpl;
   public final SingletonComponentImpl singletonComponent;
   public final HiltActivityComponentImpl self;

   @Override
   public final ViewComponentBuilder viewComponentBuilder() {
      return new ViewComponentBuilderImpl();
   }

   @Override
   public final Map getViewModelKeys() {
      // Keys are the class names of the Hilt view models.
      androidx.room.E_2 keysBuilder = new androidx.room.E_2(1);
      Map keys = keysBuilder.a;
      // Each of the nine keys maps to Boolean.TRUE; ViewModelComponentImpl lists the same nine
      // keys in the same order with a provider each, and the two lists are kept matching.
      keys.put("J2.C", Boolean.TRUE);
      keys.put("K2.x", Boolean.TRUE);
      keys.put("L2.h0", Boolean.TRUE);
      keys.put("M2.t", Boolean.TRUE);
      keys.put("N2.l", Boolean.TRUE);
      keys.put("P2.o", Boolean.TRUE);
      keys.put("O2.L", Boolean.TRUE);
      keys.put("Q2.V", Boolean.TRUE);
      keys.put("T2.t", Boolean.TRUE);
        // An empty map becomes Collections.emptyMap(); otherwise the result is a read-only view
        // over the filled map.
        Map map = keys.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(keys);
        return new c4.b_2(map);
   }

   @Override
   public final ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Each call yields a new builder bound to the same singleton and retained components, with
      // no saved state handle or lifecycle set yet.
      return new ViewModelComponentBuilderImpl(this.singletonComponent, this.activityRetainedImpl);
   }

   @Override
   public final FragmentComponentBuilder fragmentComponentBuilder() {
      FragmentComponentBuilderImpl builder = new FragmentComponentBuilderImpl();
      builder.singletonComponent = this.singletonComponent;
      builder.activityRetainedComponent = this.activityRetainedImpl;
      // The activity link is this component itself, through the self field assigned in the
      // constructor.
      builder.activityComponent = this.self;
      return builder;
   }

   @Override
   public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Rebuilds the key map on every call and pairs it with a new view-model builder.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(this.getViewModelKeys(), new ViewModelComponentBuilderImpl(this.singletonComponent, this.activityRetainedImpl));
   }

   public HiltActivityComponentImpl(SingletonComponentImpl singleton, ActivityRetainedComponentImpl activityRetainedImpl) {
      this.self = this;
      this.singletonComponent = singleton;
      this.activityRetainedImpl = activityRetainedImpl;
   }
}
