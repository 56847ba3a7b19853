/*
 * Memberless interface marked for Hilt. It is installed into the activity component and records
 * HistoryActivity as the class it was generated for.
 */
package app.history;

import be.meldario.zonetrainer.ui.history.HistoryActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = HistoryActivity.class)
@GeneratedEntryPoint
public interface HistoryActivityEntryPoint {}
