/*
 * Entry point with no methods, tied to WorkoutService and installed in the service component;
 * ServiceComponentImpl implements it.
 */
package app.di;

import be.meldario.zonetrainer.WorkoutService;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = WorkoutService.class
)
@GeneratedEntryPoint
@InstallIn({ServiceComponent.class})
public interface WorkoutServiceEntryPoint {
}
