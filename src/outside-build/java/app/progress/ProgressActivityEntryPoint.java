/*
 * Declares no methods; its annotations install it in the Hilt activity component and tie it to
 * ProgramProgressActivity.
 */
package app.progress;

import be.meldario.zonetrainer.ui.progress.ProgramProgressActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = ProgramProgressActivity.class)
@GeneratedEntryPoint
public interface ProgressActivityEntryPoint {
}
