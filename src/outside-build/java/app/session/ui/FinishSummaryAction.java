/*
 * Coroutine body with one step that closes a SummaryActivity: invoke builds a fresh instance
 * through create and runs invokeSuspend at once, which checks the resumed value and then calls
 * finish.
 */
package app.session.ui;

import be.meldario.zonetrainer.ui.summary.SummaryActivity;

import continuations.Continuation;

import coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import results.FailureChecks;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class FinishSummaryAction extends SuspendLambda implements Function2 {

    public final SummaryActivity activity;

    public FinishSummaryAction(SummaryActivity activity, Continuation element) {
        // The 2 passed to SuspendLambda is the lambda's arity, matching the scope and continuation
        // that invoke takes.
        super(2, element);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FinishSummaryAction(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        FinishSummaryAction context = (FinishSummaryAction) create((CoroutineScope) o, (Continuation) o2);
        Unit result = Unit.INSTANCE;
        // The body never suspends, so invoke ignores its return value and returns Unit itself.
        context.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        FailureChecks.throwOnFailure(obj);
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
