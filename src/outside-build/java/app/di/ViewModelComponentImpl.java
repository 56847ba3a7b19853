/*
 * View-model-scoped component that maps each view-model key to a SwitchingProvider built for it in
 * the constructor, numbered 0 through 8 and each given the singleton component and this component.
 * Hilt's view-model factory looks keys up in getHiltViewModelMap to find the provider for a view
 * model.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import java.util.Collections;
import java.util.Map;

public final class ViewModelComponentImpl extends HiltViewModelComponent {

   public final SwitchingProvider workoutTypeProvider;
   public final SwitchingProvider sessionProvider;
   public final SwitchingProvider intervalProvider;
   public final SwitchingProvider restTimerProvider;
   public final SwitchingProvider heartRateProvider;
   public final SwitchingProvider zoneProvider;
   public final SwitchingProvider statsProvider;
   public final SwitchingProvider calorieProvider;
   public final SwitchingProvider playbackProvider;
   public final SavedStateHandle savedStateHandle;

   @Override
   public final Map getHiltViewModelMap() {
      androidx.room.E_2 providersBuilder = new androidx.room.E_2(1);
      Map providers = providersBuilder.a;
      // Keys follow the same order as HiltActivityComponentImpl.getViewModelKeys, each paired with
      // the provider whose number is its position, e.g. "P2.o" is sixth and gets zoneProvider,
      // number 5.
      providers.put("J2.C", workoutTypeProvider);
      providers.put("K2.x", sessionProvider);
      providers.put("L2.h0", intervalProvider);
      providers.put("M2.t", restTimerProvider);
      providers.put("N2.l", heartRateProvider);
      providers.put("P2.o", zoneProvider);
      providers.put("O2.L", statsProvider);
      providers.put("Q2.V", calorieProvider);
      providers.put("T2.t", playbackProvider);
      // Built fresh on every call; the read-only view stops callers from altering the provider
      // entries.
      Map map = providers.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(providers);
      return new c4.b_2(map);
   }

   @Override
   public final Map getHiltViewModelAssistedMap() {
      // Always empty, so no key is served by an assisted factory.
      return Collections.emptyMap();
   }

   public ViewModelComponentImpl(SingletonComponentImpl singletonImpl, ActivityRetainedComponentImpl activityRetainedImpl, SavedStateHandle savedStateHandle) {
      // The handle is stored before the providers are made, so each provider receives a component
      // whose handle is already set.
      this.savedStateHandle = savedStateHandle;
      this.workoutTypeProvider = new SwitchingProvider(singletonImpl, this, 0);
      this.sessionProvider = new SwitchingProvider(singletonImpl, this, 1);
      this.intervalProvider = new SwitchingProvider(singletonImpl, this, 2);
      this.restTimerProvider = new SwitchingProvider(singletonImpl, this, 3);
      this.heartRateProvider = new SwitchingProvider(singletonImpl, this, 4);
      this.zoneProvider = new SwitchingProvider(singletonImpl, this, 5);
      this.statsProvider = new SwitchingProvider(singletonImpl, this, 6);
      this.calorieProvider = new SwitchingProvider(singletonImpl, this, 7);
      this.playbackProvider = new SwitchingProvider(singletonImpl, this, 8);
   }


}
