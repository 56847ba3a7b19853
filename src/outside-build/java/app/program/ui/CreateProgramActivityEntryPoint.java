/*
 * Declares an empty Hilt entry point, installed in the activity component and tied to
 * CreateProgramActivity by OriginatingElement; it defines no methods.
 */
package app.program.ui;

import be.meldario.zonetrainer.ui.create.CreateProgramActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = CreateProgramActivity.class)
@GeneratedEntryPoint
public interface CreateProgramActivityEntryPoint {
}
