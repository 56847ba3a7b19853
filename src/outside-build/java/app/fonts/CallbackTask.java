/*
 * Runnable with two modes fixed by the constructor. Mode 0 runs a DelayedBlock and posts its
 * result, or null if it threw, through a ResultDelivery to a Handler; mode 1 blocks the running
 * thread on a coroutine built from the given call and cancels the call with any throwable. The
 * no-argument constructor sets no fields, so source, handler and callback must be assigned before
 * run.
 */
package app.fonts;

import android.os.Handler;

import androidx.room.J_2;
import androidx.room.K_2;
import androidx.room.L_2;

import continuation.InterceptorKey;
import coroutines.Blocking;
import coroutines.CancellableCall;
import delivery.ResultDelivery;

public final class CallbackTask implements Runnable {
    public final int kind;
    public Object callback;
    public Object handler;
    public Object source;

    public CallbackTask() {
        this.kind = 0;
    }

    public CallbackTask(CancellableCall pendingCall, J_2 owner, L_2 action) {
        this.kind = 1;
        this.source = pendingCall;
        this.callback = owner;
        this.handler = action;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Object obj;
                try {
                    obj = ((DelayedBlock) this.source).call();
                } catch (Exception e) {
                    // Any exception from call becomes a null result, so the reply is still posted.
                    obj = null;
                }
                ((Handler) this.handler).post(new ResultDelivery((ReplyCallback) this.callback, 4, obj));
                return;
            default:
                CancellableCall pendingCall = (CancellableCall) this.source;
                try {
                    Blocking.runBlocking(pendingCall.context.minusKey(InterceptorKey.INSTANCE), new K_2((J_2) this.callback, pendingCall, (L_2) this.handler, null));
                    return;
                } catch (Throwable th) {
                    pendingCall.cancel(th);
                    return;
                }
        }
    }
}
