package app.gift;

import e1.ComposableLambda;

public abstract class Defaults {
    /**
     * Built once and shared, so every use gets the same lambda instance.
     */
    public static final ComposableLambda DEFAULT_CONFIG = new ComposableLambda(1351596044, GiftListSpacer.instance, false);
}
