/*
 * Holds one shared composable lambda that wraps GiftListSpacer.INSTANCE, created once under a
 * fixed key.
 */
package app.gift;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class Defaults {
    public static final ComposableLambda DEFAULT_CONFIG = new ComposableLambdaImpl(1351596044, false, GiftListSpacer.INSTANCE);
}
