package app.onboarding;

import be.meldario.zonetrainer.ui.onboarding.OnboardingActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point for {@link OnboardingActivity}.
 */
@OriginatingElement(topLevelClass = OnboardingActivity.class)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface OnboardingEntryPoint {
}
