/*
 * Preferences edit step that marks the purchase as made by writing true to the purchased key.
 * create binds an editor to a fresh instance, invoke runs its body at once, and invokeSuspend
 * performs the write.
 */
package app.billing;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class MarkReadyAction extends SuspendLambda implements Function2<MutablePreferences, Continuation<? super Unit>, Object> {
    public Object value;

    /**
     * Builds a template instance with arity 2 and no completion; create makes the per-call
     * instances that actually hold an editor.
     */
    public MarkReadyAction() { this(2, null); }

    public MarkReadyAction(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MarkReadyAction markReadyAction = new MarkReadyAction(2, continuation);
        markReadyAction.value = obj;
        return markReadyAction;
    }

    @Override
    public final Object invoke(MutablePreferences obj, Continuation<? super Unit> obj2) {
        // Runs the body immediately with unit instead of suspending. The editor passed in must be
        // a MutablePreferences.
        MarkReadyAction markReadyAction = (MarkReadyAction) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        markReadyAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Preferences.Key installDateKey;
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result first, so no write happens after a failure; value must hold the
        // editor bound by create, or the cast and write below fail.
        ResultKt.throwOnFailure(obj);
        installDateKey = TrialPreferences.installDateKey;
        ((MutablePreferences) this.value).set(TrialPreferences.isPurchasedKey, Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
