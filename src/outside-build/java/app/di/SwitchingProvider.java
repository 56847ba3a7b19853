/*
 * Builds view-model objects on demand inside one view-model scope. Each instance keeps the
 * singleton component, the view-model component and a fixed id, and get uses that id to pick a
 * constructor. Arguments come from the singleton component's provider fields, resolved by calling
 * get on each. Each cast assumes that provider returns the named type; a mismatch throws
 * ClassCastException only when that id is requested.
 */
package app.di;

import be.meldario.zonetrainer.data.database.AppDatabase;

import app.billing.BillingManager;
import app.billing.DevicePreferences;
import app.billing.ProgramRepository;
import app.billing.SessionTracker;
import app.billing.ZonePreferences;
import app.coach.CoachViewModel;
import app.coach.ReviewPromptPolicy;
import app.ble.BleClient;

import L2.h0_2;

import Q2.V_2;

/**
 * Creates one view model per get call, chosen by id; ids 0 to 8 match the providers built in
 * ViewModelComponentImpl.
 */
public final class SwitchingProvider implements c4.c_2 {
   /**
    * Source of every shared dependency; its providers are read again on every get, never cached
    * here.
    */
   public final SingletonComponentImpl singletonImpl;

   /**
    * Read only by the branches that need the saved state handle; other ids never touch it.
    */
   public final
   ViewModelComponentImpl viewModelImpl;

   /**
    * Fixed for the life of this provider, so one instance always yields the same kind of object.
    */
   public final int id;

   @Override
   public final Object get() {
      // A new instance is built on every call, and singleton dependencies are read from
      // SingletonComponentImpl each time.
      switch (this.id){
         case 0:
         return new J2.C_2((ProgramRepository) singletonImpl.programRepository.get());

         case 1:
         return new K2.x_2((AppDatabase) singletonImpl.appDatabase.get());

         case 2:
            // The six providers are passed in the order of the h0_2 constructor's parameters, and
            // the gearRepository provider's value goes in as a BillingManager.
            return new h0_2
             (
                     (ZonePreferences) this.singletonImpl.zonePreferences.get(),
                     (SessionTracker) this.singletonImpl.sessionTracker.get(),
                     (DevicePreferences) this.singletonImpl.devicePreferences.get(),
                     (BleClient) this.singletonImpl.bleClient.get(),
                     (BillingManager) this.singletonImpl.gearRepository.get(),
                 (ReviewPromptPolicy) this.singletonImpl.reviewPromptPolicy.get());

         case 3:
            return new M2.t_2((ZonePreferences) this.singletonImpl.zonePreferences.get());

         case 4:
            return new N2.l_2((BillingManager) this.singletonImpl.gearRepository.get());

         case 5:
            // Only ids 5 and 8 also receive this view model's saved state handle.
            return new P2.o_2((ProgramRepository)this.singletonImpl.programRepository.get(), this.viewModelImpl.savedStateHandle);

         case 6:
            return new O2.L_2((ProgramRepository)this.singletonImpl.programRepository.get());

         case 7:
            // Takes the same first five dependencies as id 2, in the same order, but not the
            // review prompt policy.
            return new V_2
                    (
                            (ZonePreferences) this.singletonImpl.zonePreferences.get(),
                            (SessionTracker) this.singletonImpl.sessionTracker.get(),
                            (DevicePreferences) this.singletonImpl.devicePreferences.get(),
                            (BleClient) this.singletonImpl.bleClient.get(),
                            (BillingManager) this.singletonImpl.gearRepository.get()
                    );

         case 8:
            // The only branch that also pulls the coach singleton, cast to CoachViewModel.
            return new T2.t_2
                    (
                            (ProgramRepository)this.singletonImpl.programRepository.get(), (SessionTracker)this.singletonImpl.sessionTracker.get(), (BleClient)this.singletonImpl.bleClient.get(), (CoachViewModel)this.singletonImpl.coach.get(), this.viewModelImpl.savedStateHandle
                    );

         default:
            // An id outside 0 to 8 is a wiring error that surfaces at the first get, not at
            // construction.
            throw new AssertionError(this.id);
      }
   }

   /**
    * The id is not checked here.
    */
   public SwitchingProvider(SingletonComponentImpl singletonImpl, ViewModelComponentImpl viewModelImpl, int id) {
      this.singletonImpl = singletonImpl;
      this.viewModelImpl = viewModelImpl;
      this.id = id;
   }
}
