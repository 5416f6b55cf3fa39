package app.state;

import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;

/**
 * Owner that exposes a StateHolder.
 */
public interface SavedStateOwner extends LifecycleOwner {

    /**
     * Gets the StateHolder.
     */
    SavedStateRegistry getStateHolder();
}
