/*
 * Groups an EnabledHandler and a HostDispatcher, both built around this host, together with a
 * replaceable Function0 callback.
 */
package compose;

import callbacks.EnabledHandler;

import dispatch.HostDispatcher;

import kotlin.jvm.functions.Function0;

public final class ComposeHost {

    public final EnabledHandler handler = new EnabledHandler(2, this);

    public final HostDispatcher dispatcher;

    public Function0 callback;

    public ComposeHost(ConnectContinuation manager) {
        dispatcher = new HostDispatcher(this, manager);
    }
}
