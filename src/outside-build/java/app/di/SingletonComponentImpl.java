/*
 * Application-wide Hilt component holding one provider per app-wide dependency, each built in the
 * constructor from a SingletonSwitchingProvider given this component and a number. It also creates
 * builders for service and activity-retained child components, handing each builder this component
 * through the self field.
 */
package app.di;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import app.builders.ChildComponentBuilder;

import java.util.Collections;
import java.util.Set;

public final class SingletonComponentImpl extends HiltSingletonComponent {
   /**
    * Each provider field is final and assigned exactly once in the constructor, tied to its own
    * number from 0 to 16.
    */
   public final c4.c_2 appDatabase;
   public final c4.c_2 dataStore;
   public final c4.c_2 programRepository;
   public final c4.c_2 dispatcherHolder;
   public final c4.c_2 gearRepository;
   public final c4.c_2 zonePreferences;
   public final c4.c_2 sessionTracker;
   public final c4.c_2 devicePreferences;
   public final c4.c_2 bleClient;
   public final c4.c_2 workoutPlanner;
   public final c4.c_2 notificationHelper;
   public final c4.c_2 alarmManager;
   public final c4.c_2 coach;
   public final c4.c_2 timerProvider;
   public final c4.c_2 reviewPromptPolicy;
   public final c4.c_2 settingsStore;
   public final SingletonComponentImpl self;
   public final c4.c_2 preferences;
   public final ApplicationContextModule applicationContextModule;

   @Override
   public final ServiceComponentBuilder serviceComponentBuilder() {
      // Service builders get this component and the number 4, retained builders get 3, so one
      // ChildComponentBuilder class serves both kinds.
      return new ChildComponentBuilder(this.self, 4);
   }

   @Override
   public final Set getDisableFragmentGetContextFix() {
      // Always an empty set, so no values are contributed to the fragment get-context fix flag.
      return Collections.emptySet();
   }

   @Override
   public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ChildComponentBuilder(this.self, 3);
   }

   public SingletonComponentImpl(ApplicationContextModule applicationContextModuleParam) {
      // self and the application context module are set before any provider is created, so each
      // SingletonSwitchingProvider receives a component whose context module is already in place.
      this.self = this;
      this.applicationContextModule = applicationContextModuleParam;
      // Creation order differs from number order, e.g. the database provider with number 2 is made
      // before number 0; all seventeen numbers 0 to 16 appear exactly once.
      this.appDatabase = c4.a_2.a(new SingletonSwitchingProvider(this, 2));
      this.dataStore = c4.a_2.a(new SingletonSwitchingProvider(this, 1));
      this.programRepository = c4.a_2.a(new SingletonSwitchingProvider(this, 0));
      this.dispatcherHolder = c4.a_2.a(new SingletonSwitchingProvider(this, 4));
      this.gearRepository = c4.a_2.a(new SingletonSwitchingProvider(this, 3));
      this.zonePreferences = c4.a_2.a(new SingletonSwitchingProvider(this, 5));
      this.sessionTracker = c4.a_2.a(new SingletonSwitchingProvider(this, 6));
      this.devicePreferences = c4.a_2.a(new SingletonSwitchingProvider(this, 7));
      this.bleClient = c4.a_2.a(new SingletonSwitchingProvider(this, 8));
      this.alarmManager = c4.a_2.a(new SingletonSwitchingProvider(this, 11));
      this.notificationHelper = c4.a_2.a(new SingletonSwitchingProvider(this, 10));
      this.reviewPromptPolicy = c4.a_2.a(new SingletonSwitchingProvider(this, 9));
      this.timerProvider = c4.a_2.a(new SingletonSwitchingProvider(this, 13));
      this.workoutPlanner = c4.a_2.a(new SingletonSwitchingProvider(this, 14));
      this.settingsStore = c4.a_2.a(new SingletonSwitchingProvider(this, 15));
      this.coach = c4.a_2.a(new SingletonSwitchingProvider(this, 12));
      this.preferences = c4.a_2.a(new SingletonSwitchingProvider(this, 16));
   }
}
