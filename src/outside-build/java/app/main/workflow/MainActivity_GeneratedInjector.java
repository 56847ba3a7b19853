/*
 * Hilt entry-point interface installed in the activity component for MainActivity. It declares no
 * methods, and Hilt's generated component implements it to inject that activity.
 */
package app.main.workflow;

import be.meldario.zonetrainer.ui.main.MainActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = MainActivity.class)
@GeneratedEntryPoint
public interface MainActivity_GeneratedInjector {}
