/*
 * Holds a MutableState2 created by ComposeUpdater.mutableState with ComposeConstants.policy,
 * starting at a CachedEntry built from i.
 */
package resource.cache;

import options.LayoutOptions;

import runtime.ComposeConstants;
import runtime.ComposeUpdater;
import runtime.MutableState2;

public final class LazyHolder implements StateHolder {
    public final MutableState2 cachedValue;

    public LazyHolder(int i, LayoutOptions layoutOptions) {
        this.cachedValue = ComposeUpdater.mutableState(new CachedEntry(i), ComposeConstants.policy);
    }
}
