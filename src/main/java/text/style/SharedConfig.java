/*
 * Builds one shared ValueHolder at class load. Its target is built only when
 * FeatureCheck.isEnabled() returns true, and is null otherwise.
 */
package text.style;

import app.support.ValueHolder;

import compat.FeatureCheck;

public final class SharedConfig {
    public static final ValueHolder sharedState;

    static {
        ValueHolder valueHolder = new ValueHolder(10);
        valueHolder.target = FeatureCheck.isEnabled() ? valueHolder.buildTarget() : null;
        sharedState = valueHolder;
    }
}
