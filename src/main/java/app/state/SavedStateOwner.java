package app.state;

import androidx.lifecycle.t_2;

/**
 * Owner that exposes a StateHolder.
 */
public interface SavedStateOwner extends t_2 {

    /**
     * Gets the StateHolder.
     */
    StateHolder getStateHolder();
}
