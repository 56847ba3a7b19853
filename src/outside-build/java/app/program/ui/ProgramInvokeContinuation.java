/*
 * Wraps a Function0 as a two-argument suspendable lambda that runs the action once. create builds
 * a fresh instance bound to the given continuation, and invoke calls create and then invokeSuspend
 * with Unit. invokeSuspend rethrows a failed result before calling the action, so the action does
 * not run after a failed resumption. The action is called directly, with no suspension point in
 * between.
 */
package app.program.ui;

import C4.CoroutineScope;

import Z0.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import j4.CoroutineContextElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProgramInvokeContinuation extends CoroutineContextElement implements Function2 {
    public final Function0 $action;

    public ProgramInvokeContinuation(Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.$action = function0;
    }

    @Override // j4.CoroutineContextElement
    public final Continuation create(Object value, Continuation continuation) {
        return new ProgramInvokeContinuation(this.$action, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ProgramInvokeContinuation) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // j4.CoroutineContextElement
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws if obj carries a failure, so the action below is reached only on a successful
        // result.
        ResultKt.throwOnFailure(obj);
        this.$action.invoke();
        return Unit.INSTANCE;
    }
}
