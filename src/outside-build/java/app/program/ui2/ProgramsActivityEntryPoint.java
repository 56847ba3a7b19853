/*
 * Empty Hilt entry point interface installed in ActivityComponent and marked as generated for
 * ProgramsActivity; it declares no methods to call.
 */
package app.program.ui2;

import be.meldario.zonetrainer.ui.programs.ProgramsActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = ProgramsActivity.class)
@GeneratedEntryPoint
public interface ProgramsActivityEntryPoint {
}
