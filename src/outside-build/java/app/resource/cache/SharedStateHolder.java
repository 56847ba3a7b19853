/*
 * Holds one StateStore, created with the holder and exposed as a final field.
 */
package app.resource.cache;

import collections.StateStore;

public final class SharedStateHolder {

    public final StateStore stateStore = new StateStore();

}
