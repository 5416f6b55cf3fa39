/*
 * Mutable record pairing a SlotKey and two fixed objects with a changeable index and a pending
 * ComposableLambda that starts null.
 */
package app.ui.keyed;

import androidx.compose.runtime.internal.ComposableLambda;

public final class SlotEntry {
    public final SlotKey key;
    public final Object left;
    public final Object right;
    public int index;
    public ComposableLambda pendingState;

    public SlotEntry(SlotKey slotKey, int i, Object obj, Object obj2) {
        this.key = slotKey;
        this.left = obj;
        this.right = obj2;
        this.index = i;
    }
}
