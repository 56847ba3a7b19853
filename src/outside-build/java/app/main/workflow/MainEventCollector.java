package app.main.workflow;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import app.common.ReviewFlowLauncher;
import app.tasks.CallbackAdapter;

import be.meldario.zonetrainer.ui.main.MainActivity;
import be.meldario.zonetrainer.ui.paywall.PaywallActivity;
import be.meldario.zonetrainer.ui.summary.SummaryActivity;

import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collector with two roles chosen by index. Index 0 pushes premium status into the activity; any
 * other index handles MainEvent navigation and actions.
 */
public final class MainEventCollector implements FlowCollector {
    public final int index;
    public final MainActivity activity;

    public MainEventCollector(MainActivity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.index) {
            case 0:
                {
                    Boolean isPremium = (Boolean) obj;
                    // The emitted value is stored as given.
                    this.activity.isPremium.setValue(isPremium);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Any emitted object other than a MainEvent fails this cast.
                    MainEvent event = (MainEvent) obj;
                    // This labelled block lets the review branch leave early while its task is
                    // still incomplete.
                    handled: {
                        if (event instanceof ShowSummary) {
                            MainActivity activity = this.activity;
                            Intent intent = new Intent(activity, SummaryActivity.class);
                            intent.putExtra("SUMMARY", ((ShowSummary) event).summary);
                            // On this path FROM_HISTORY is always false.
                            intent.putExtra("FROM_HISTORY", false);
                            this.activity.startActivity(intent);
                        } else if (event instanceof ShowPaywall) {
                            Context context = this.activity;
                            MainActivity activity = this.activity;
                            context.startActivity(new Intent(activity, PaywallActivity.class));
                        } else if (event instanceof RequestReview) {
                            Context activityContext = this.activity;
                            Context applicationContext = activityContext.getApplicationContext();
                            // Falls back to the activity itself when getApplicationContext returns
                            // null.
                            Context context = applicationContext != null ? applicationContext : activityContext;
                            Object[] logArgs = new Object[1];
                            V3.g_2 reviewService = new V3.g_2(context);
                            P.q_2 reviewManager = new P.q_2(reviewService);
                            V3.g_2 service = (V3.g_2) reviewManager.e;
                            logArgs[0] = service.b;
                            H4.s_2 logger = V3.g_2.c;
                            logger.b("requestInAppReview (%s)", logArgs);
                            B.v_2 task;
                            // With no connection the request fails at once: a Status with code -1
                            // is wrapped in an exception and set as the task's failure.
                            if (service.a == null) {
                                Object[] noArgs = new Object[0];
                                if (Log.isLoggable("PlayCore", 6)) {
                                    Log.e("PlayCore",
                                            H4.s_2.e(logger.e,
                                            "Play Store app is either not installed or not the official version", noArgs));
                                }
                                Locale locale = Locale.getDefault();
                                Integer errorCode = -1;
                                HashMap errorMessages = X3.a_2.a;
                                Integer errorKey = -1;
                                // The message starts "Review Error(-1): ". The mapped text and
                                // reference link follow only when -1 is a key in X3.a_2.a;
                                // otherwise nothing follows the colon.
                                String message = String.format(locale, "Review Error(%d): %s", errorCode,
                                        !errorMessages.containsKey(errorKey) ? ""
                                        : (String) errorMessages.get(errorKey)
                                        + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                                        + (String) X3.a_2.b.get(errorKey) + ")");
                                Status status = new Status(-1, message, null, null);
                                V3.a_2 reviewException = new V3.a_2(status);
                                task = new B.v_2();
                                // a and e are written together under task.d, the same lock that is
                                // read further down.
                                synchronized (task.d) {
                                    task.f();
                                    task.a = true;
                                    task.e = reviewException;
                                }
                                ((R.V_2) task.b).f(task);
                            } else {
                                // Otherwise the request is posted to the connection, and the task
                                // comes from the completion source, so it finishes later.
                                y3.b_2 completionSource = new y3.b_2();
                                W3.j_2 connection = service.a;
                                V3.e_2 requestCallback = new V3.e_2(service, completionSource, completionSource);
                                W3.h_2 request = new W3.h_2(connection, completionSource, completionSource, requestCallback);
                                connection.a().post(request);
                                task = completionSource.a;
                            }
                            MainActivity activity = this.activity;
                            // The completion listener is added on both paths, so an immediate
                            // failure and a later result both reach the callback adapter.
                            ReviewFlowLauncher reviewFlowLauncher = new ReviewFlowLauncher(reviewManager, 8, activity);
                            CallbackAdapter callbackAdapter = new CallbackAdapter(2, reviewFlowLauncher);
                            F1.l_2 executor = y3.c_2.a;
                            y3.d_2 completeListener = new y3.d_2(executor, callbackAdapter);
                            ((R.V_2) task.b).e(completeListener);
                            Object lock;
                            lock = task.d;
                            // When task.a is still false the block exits. Only a task that is
                            // already complete gets f called on task.b again, after the listener
                            // was added.
                            synchronized (lock) {
                                if (!task.a) {
                                    break handled;
                                }
                            }
                            ((R.V_2) task.b).f(task);
                        } else {
                            // Any event type other than the four handled here throws
                            // NoWhenBranchMatchedException.
                            if (!(event instanceof SendFeedback)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            Intent intent = new Intent("android.intent.action.SENDTO");
                            intent.setData(Uri.parse("mailto:support@mail.example"));
                            intent.putExtra("android.intent.extra.SUBJECT", "ZoneTrainer Feedback");
                            // The mail intent starts only if some activity resolves it.
                            // startActivity on an unresolvable intent would throw
                            // ActivityNotFoundException.
                            if (intent.resolveActivity(this.activity.getPackageManager()) != null) {
                                this.activity.startActivity(intent);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
