package app.complaint;

// Shared composable lambda instances.
public abstract class ComposableSingletons {
    /**
     * The integer keys give each lambda its identity in composition and must stay distinct and
     * unchanged.
     */
    public static final e1.a_2 emptyContent = new e1.a_2(341848367,
            BackIconComposable.EMPTY, false);
    public static final e1.a_2 backIconContent = new e1.a_2(-55976514,
            BackIconComposable.BACK_ICON, false);
}
