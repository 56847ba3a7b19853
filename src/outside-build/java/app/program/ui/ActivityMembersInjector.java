/*
 * Runs one-time field injection for one of ten activity classes, chosen by the index given at
 * construction. onContextAvailable reads that index and casts the stored target to the matching
 * activity. It does nothing if that activity's injected flag is already true. Otherwise it sets
 * the flag and takes the activity's generated component as the entry point. For the main, paywall
 * and summary activities it then copies a value from the component's singletonComponent providers
 * into an activity field, while the other cases only fetch the component.
 */
package app.program.ui;

import app.backpress.HostActivity;
import app.billing.BillingManager;
import app.di.HiltActivityComponentImpl;
import app.history.HistoryActivityEntryPoint;
import app.main.workflow.MainActivityEntryPoint;
import app.onboarding.OnboardingEntryPoint;
import app.progress.ProgressActivityEntryPoint;
import app.program.ui2.ProgramsActivityEntryPoint;
import app.session.ui.SummaryActivityHiltEntryPoint;
import app.ui.device.SettingsActivityEntryPoint;
import app.workout.session.WorkoutExecutionActivityEntryPoint;
import be.meldario.zonetrainer.data.database.AppDatabase;
import be.meldario.zonetrainer.ui.create.CreateProgramActivity;
import be.meldario.zonetrainer.ui.history.HistoryActivity;
import be.meldario.zonetrainer.ui.main.MainActivity;
import be.meldario.zonetrainer.ui.onboarding.OnboardingActivity;
import be.meldario.zonetrainer.ui.paywall.PaywallActivity;
import be.meldario.zonetrainer.ui.programs.ProgramsActivity;
import be.meldario.zonetrainer.ui.progress.ProgramProgressActivity;
import be.meldario.zonetrainer.ui.settings.SettingsActivity;
import be.meldario.zonetrainer.ui.summary.SummaryActivity;
import be.meldario.zonetrainer.ui.workout.WorkoutExecutionActivity;

import dagger.hilt.internal.UnsafeCasts;

import listeners.ContextAvailableListener;

import ui.paywall.PaywallActivityEntryPoint;

public final class ActivityMembersInjector implements ContextAvailableListener {
    /**
     * Activity to inject. The switch casts it to the class chosen by index, so a target of any
     * other class makes the cast throw ClassCastException.
     */
    public final HostActivity target;
    /**
     * Selects the case: 0 create program, 1 history, 2 main, 3 onboarding, 4 paywall, 5 programs,
     * 6 progress, 7 settings, 8 summary. Any other value falls to the workout execution case.
     */
    public final int index;
    
    public ActivityMembersInjector(final HostActivity hostActivity, final int n) {
        this.index = n;
        this.target = hostActivity;
    }
    
    /**
     * Works on the target stored at construction and does not read the hostActivity argument. Each
     * case returns right after injecting, and only breaks when the flag is already set, so a
     * second callback on the same activity does no work.
     */
    @Override
    public final void onContextAvailable(final HostActivity hostActivity) {
        switch (this.index) {
            case 0: {
                final CreateProgramActivity activity = (CreateProgramActivity)target;
                // The flag is flipped before the component is fetched, so if fetching throws, a
                // later callback still sees it set and does not retry.
                if (!activity.injected) {
                    ((CreateProgramActivity)activity).injected = true;
                    // generatedComponent supplies the activity component; in this case nothing
                    // taken from it is assigned to the activity.
                    final CreateProgramActivityEntryPoint entryPoint = (CreateProgramActivityEntryPoint)activity.generatedComponent();
                    final CreateProgramActivity injectedActivity = (CreateProgramActivity)UnsafeCasts.unsafeCast((Object)activity);
                    entryPoint.getClass();
                    return;
                }
                break;
            }
            case 1: {
                final HistoryActivity historyActivity = (HistoryActivity)target;
                if (!historyActivity.injected) {
                    ((HistoryActivity)historyActivity).injected = true;
                    final HistoryActivityEntryPoint entryPoint = (HistoryActivityEntryPoint)historyActivity.generatedComponent();
                    final HistoryActivity injectedActivity = (HistoryActivity)UnsafeCasts.unsafeCast((Object)historyActivity);
                    entryPoint.getClass();
                    return;
                }
                break;
            }
            case 2: {
                final MainActivity mainActivity = (MainActivity)target;
                if (!mainActivity.injected) {
                    ((MainActivity)mainActivity).injected = true;
                    final MainActivityEntryPoint mainActivityEntryPoint = (MainActivityEntryPoint)mainActivity.generatedComponent();
                    final MainActivity activity = (MainActivity)UnsafeCasts.unsafeCast((Object)mainActivity);
                    // The entry point is the HiltActivityComponentImpl itself, so the cast reaches
                    // its singletonComponent, whose billingManagerProvider supplies the
                    // BillingManager stored as pendingListener.
                    activity.pendingListener = (BillingManager)((HiltActivityComponentImpl)mainActivityEntryPoint).singletonComponent.billingManagerProvider.get();
                    return;
                }
                break;
            }
            case 3: {
                final OnboardingActivity onboardingActivity = (OnboardingActivity)target;
                if (!onboardingActivity.injected) {
                    ((OnboardingActivity)onboardingActivity).injected = true;
                    final OnboardingEntryPoint entryPoint = (OnboardingEntryPoint)onboardingActivity.generatedComponent();
                    final OnboardingActivity injectedActivity = (OnboardingActivity)UnsafeCasts.unsafeCast((Object)onboardingActivity);
                    entryPoint.getClass();
                    return;
                }
                break;
            }
            case 4: {
                final PaywallActivity paywallActivity = (PaywallActivity)target;
                if (!paywallActivity.injected) {
                    ((PaywallActivity)paywallActivity).injected = true;
                    final PaywallActivityEntryPoint entryPoint = (PaywallActivityEntryPoint)paywallActivity.generatedComponent();
                    final PaywallActivity activity2 = (PaywallActivity)UnsafeCasts.unsafeCast((Object)paywallActivity);
                    // Same steps as the main activity case: the paywall also receives a
                    // BillingManager from the singleton component's provider.
                    activity2.pendingListener = (BillingManager)((HiltActivityComponentImpl)entryPoint).singletonComponent.billingManagerProvider.get();
                    return;
                }
                break;
            }
            case 5: {
                final ProgramsActivity programsActivity = (ProgramsActivity)target;
                if (!programsActivity.injected) {
                    ((ProgramsActivity)programsActivity).injected = true;
                    final ProgramsActivityEntryPoint entryPoint = (ProgramsActivityEntryPoint)programsActivity.generatedComponent();
                    final ProgramsActivity injectedActivity = (ProgramsActivity)UnsafeCasts.unsafeCast((Object)programsActivity);
                    entryPoint.getClass();
                    return;
                }
                break;
            }
            case 6: {
                final ProgramProgressActivity programProgressActivity = (ProgramProgressActivity)target;
                if (!programProgressActivity.injected) {
                    ((ProgramProgressActivity)programProgressActivity).injected = true;
                    final ProgressActivityEntryPoint entryPoint = (ProgressActivityEntryPoint)programProgressActivity.generatedComponent();
                    final ProgramProgressActivity injectedActivity = (ProgramProgressActivity)UnsafeCasts.unsafeCast((Object)programProgressActivity);
                    entryPoint.getClass();
                    return;
                }
                break;
            }
            case 7: {
                final SettingsActivity settingsActivity = (SettingsActivity)target;
                if (!settingsActivity.injected) {
                    ((SettingsActivity)settingsActivity).injected = true;
                    final SettingsActivityEntryPoint entryPoint = (SettingsActivityEntryPoint)settingsActivity.generatedComponent();
                    final SettingsActivity injectedActivity = (SettingsActivity)UnsafeCasts.unsafeCast((Object)settingsActivity);
                    entryPoint.getClass();
                    return;
                }
                break;
            }
            case 8: {
                final SummaryActivity summaryActivity = (SummaryActivity)target;
                if (!summaryActivity.injected) {
                    ((SummaryActivity)summaryActivity).injected = true;
                    final SummaryActivityHiltEntryPoint summaryActivityHiltEntryPoint = (SummaryActivityHiltEntryPoint)summaryActivity.generatedComponent();
                    final SummaryActivity summaryActivity2 = (SummaryActivity)UnsafeCasts.unsafeCast((Object)summaryActivity);
                    // The summary activity is the only case that receives the AppDatabase, taken
                    // from appDatabaseProvider on the singleton component.
                    summaryActivity2.database = (AppDatabase)((HiltActivityComponentImpl)summaryActivityHiltEntryPoint).singletonComponent.appDatabaseProvider.get();
                    return;
                }
                break;
            }
            // Catches index 9 and every value outside 0 to 8, so any unexpected index is treated
            // as the workout execution activity.
            default: {
                final WorkoutExecutionActivity workoutExecutionActivity = (WorkoutExecutionActivity)target;
                if (!workoutExecutionActivity.injected) {
                    ((WorkoutExecutionActivity)workoutExecutionActivity).injected = true;
                    final WorkoutExecutionActivityEntryPoint entryPoint = (WorkoutExecutionActivityEntryPoint)workoutExecutionActivity.generatedComponent();
                    final WorkoutExecutionActivity injectedActivity = (WorkoutExecutionActivity)UnsafeCasts.unsafeCast((Object)workoutExecutionActivity);
                    entryPoint.getClass();
                    return;
                }
                break;
            }
        }
    }
}
