/*
 * Read-only state whose getValue returns its fixed boolean, boxed through Boolean.valueOf.
 */
package text.style;

import runtime.ReadOnlyState;

public final class BooleanValue implements ReadOnlyState {
    public final boolean value;

    public BooleanValue(boolean value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return Boolean.valueOf(this.value);
    }
}
