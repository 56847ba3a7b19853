/*
 * Wraps the requester in a RelocationRequesterElement and returns the receiver's d applied to it.
 */
package app.relocation;

import m0.r_2;

public abstract class GestureKt {

    public static final r_2 attachInterceptor(r_2 $this$attachInterceptor, RelocationRequester requester) {
        return $this$attachInterceptor.d(new RelocationRequesterElement(requester));
    }
}
