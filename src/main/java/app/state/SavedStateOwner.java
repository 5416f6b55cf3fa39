package app.state;

import androidx.lifecycle.LifecycleOwner;

/**
 * Owner that exposes a StateHolder.
 */
public interface SavedStateOwner extends LifecycleOwner {

    /**
     * Gets the StateHolder.
     */
    StateHolder getStateHolder();
}
