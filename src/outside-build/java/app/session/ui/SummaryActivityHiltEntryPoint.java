/*
 * Declares an empty Hilt entry point installed in ActivityComponent, whose annotations link it to
 * SummaryActivity and mark it as generated.
 */
package app.session.ui;

import be.meldario.zonetrainer.ui.summary.SummaryActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = SummaryActivity.class)
@GeneratedEntryPoint
public interface SummaryActivityHiltEntryPoint {

}
