/*
 * Service-scoped component whose only field is a reference to the singleton component; the workout
 * service entry point it implements declares no methods.
 */
package app.di;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class ServiceComponentImpl implements WorkoutServiceEntryPoint, ServiceComponent, GeneratedComponent {

   public final SingletonComponentImpl singletonComponent;


   public ServiceComponentImpl(SingletonComponentImpl singleton) {

      this.singletonComponent = singleton;
   }
}
