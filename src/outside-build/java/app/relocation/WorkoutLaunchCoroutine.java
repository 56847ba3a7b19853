/*
 * Two-argument coroutine body created by DelegatingPointerNode.V: create copies the node,
 * coordinates, bounds function and ScrollRequest into a new instance and records the scope, and
 * invokeSuspend then hands two lambdas to z_2.t with that scope.
 */
package app.relocation;

import C4.w_2;
import C4.z_2;
import M0.h0_2;
import d4.E_2;
import app.ui.actions.ScrollRequest;

public final class WorkoutLaunchCoroutine extends j4.i implements r4.e_2 {

    public final h0_2 request;


    public final G0.d_2 block;


    public final ScrollRequest callback;

    public final DelegatingPointerNode owner;

    public Object scope;

    public WorkoutLaunchCoroutine(DelegatingPointerNode owner, h0_2 request, G0.d_2 block, ScrollRequest callback, h4.c_2 completion) {
        super(2, completion);
       this.owner = owner;
        this.request = request;
       this.block = block;
        this.callback = callback;
    }


    @Override
    public final h4.c_2 create(Object scope, h4.c_2 completion) {
    WorkoutLaunchCoroutine coroutine = new WorkoutLaunchCoroutine(this.owner, request, block, callback, completion);
    coroutine.scope = scope;
    return coroutine;
    }


    @Override
    public final Object invoke(Object scope, Object completion) {

        // invoke always goes through create, so each run works on a fresh instance holding its own
        // scope.
        return ((WorkoutLaunchCoroutine)this.create((w_2)scope, (h4.c_2)completion)).invokeSuspend(E_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        i4.a_2 suspended = i4.a_2.COROUTINE_SUSPENDED;
     Z0.f_2.I(result);

      // The first z_2.t call's value is discarded; the method returns the second call's value,
      // with the first lambda built from request and block and the second from callback.
      z_2.t((w_2)this.scope, null, new BringIntoViewRequestLambda(this.owner, request, block, null), 3);
      return z_2.t((w_2)this.scope, null, new BringIntoViewScrollLambda(this.owner, callback, null), 3);
   }
}
