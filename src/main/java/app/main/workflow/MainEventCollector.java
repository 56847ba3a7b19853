/*
 * Forwards values emitted by two kinds of flow into MainActivity, with index choosing the
 * behaviour for each instance. Index 0 treats every value as a Boolean and stores it in the
 * activity's isPremium holder. Any other index treats every value as a MainEvent and turns it into
 * a side effect: starting the summary screen, starting the paywall, asking for an in-app review,
 * or composing a feedback email. emit does all its work on the calling thread and returns Unit
 * directly, so the continuation is never used and the collector never suspends.
 */
package app.main.workflow;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import be.meldario.zonetrainer.ui.main.MainActivity;
import be.meldario.zonetrainer.ui.paywall.PaywallActivity;
import be.meldario.zonetrainer.ui.summary.SummaryActivity;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class MainEventCollector implements FlowCollector {
    /**
     * Set once in the constructor. 0 selects the premium-flag branch, and every other value
     * selects the event branch.
     */
    public final int index;
    public final MainActivity activity;

    public MainEventCollector(MainActivity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Any index other than 0 falls into the event branch, so a value that is not a MainEvent
        // fails the cast there with ClassCastException.
        switch (this.index) {
            case 0:
                {
                    Boolean isPremium = (Boolean) obj;
                    // NavigationAction reads this same isPremium value when a click happens, to
                    // choose between a gated screen and the paywall.
                    this.activity.isPremium.setValue(isPremium);
                    return Unit.INSTANCE;
                }
            default:
                {
                    MainEvent event = (MainEvent) obj;
                    if (event instanceof NavigateToSummary) {
                            MainActivity activity = this.activity;
                            Intent intent = new Intent(activity, SummaryActivity.class);
                            // FROM_HISTORY is always false on this path, because the summary comes
                            // from a live event rather than from a stored entry.
                            intent.putExtra("SUMMARY", ((NavigateToSummary) event).getSummary());
                            intent.putExtra("FROM_HISTORY", false);
                            this.activity.startActivity(intent);
                        } else if (event instanceof PaywallEvent) {
                            Context context = this.activity;
                            MainActivity activity = this.activity;
                            context.startActivity(new Intent(activity, PaywallActivity.class));
                        } else if (event instanceof MainEvent.ReviewEvent) {
                            Context activityContext = this.activity;
                            Context applicationContext = activityContext.getApplicationContext();
                            // Uses the activity itself if getApplicationContext returns null.
                            Context context = applicationContext != null ? applicationContext : activityContext;
                            // Play's in-app review: the flow is requested, then launched on this
                            // activity. Without a Play Store the request fails and nothing shows.
                            ReviewManager reviewManager = ReviewManagerFactory.create(context);
                            MainActivity activity = this.activity;
                            // The listener runs when the request finishes. The review is launched
                            // only if the request succeeded, and a failed request is dropped
                            // without any retry or message.
                            reviewManager.requestReviewFlow().addOnCompleteListener(task -> {
                                if (task.isSuccessful()) {
                                    reviewManager.launchReviewFlow(activity, task.getResult());
                                }
                            });
                        } else {
                            // Every MainEvent subtype not matched by an earlier branch must be
                            // FeedbackEvent, or this throws. A new subtype therefore needs its own
                            // branch above this one.
                            if (!(event instanceof MainEvent.FeedbackEvent)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            Intent intent = new Intent("android.intent.action.SENDTO");
                            intent.setData(Uri.parse("mailto:support@mail.example"));
                            intent.putExtra("android.intent.extra.SUBJECT", "ZoneTrainer Feedback");
                            // The intent is started only when the package manager resolves a
                            // handler for SENDTO. With no handler the event does nothing, so
                            // startActivity never sees an intent it cannot deliver.
                            if (intent.resolveActivity(this.activity.getPackageManager()) != null) {
                                this.activity.startActivity(intent);
                            }
                        }
                    // All four event kinds reach this return. The flow moves on to its next value
                    // straight away.
                    return Unit.INSTANCE;
                }
        }
    }
}
