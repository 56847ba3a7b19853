/*
 * Abstract activity-scoped Hilt component type that gathers the per-activity entry point
 * interfaces together with Hilt's contracts for activities, view-model factories and fragment and
 * view builders. One object implementing it can answer injection for each listed activity and
 * build the child components below it.
 */
package app.di;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import J2.CreateProgramActivityEntryPoint;
import K2.HistoryActivityEntryPoint;
import L2.MainActivityEntryPoint;
import M2.OnboardingEntryPoint;
import N2.PaywallActivityEntryPoint;
import O2.ProgramsActivityEntryPoint;
import P2.ProgressActivityEntryPoint;
import Q2.DeviceActivityEntryPoint;
import app.session.ui.SummaryActivityHiltEntryPoint;
import T2.WorkoutActivityEntryPoint;

/**
 * Declares no members of its own; everything a subclass must implement comes from the listed
 * interfaces, so adding an entry point here adds its methods to HiltActivityComponentImpl's
 * duties.
 */
public abstract class HiltActivityComponent implements CreateProgramActivityEntryPoint, HistoryActivityEntryPoint,
        MainActivityEntryPoint, OnboardingEntryPoint, PaywallActivityEntryPoint, ProgramsActivityEntryPoint,
        ProgressActivityEntryPoint, DeviceActivityEntryPoint, SummaryActivityHiltEntryPoint, WorkoutActivityEntryPoint,
        ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {}
