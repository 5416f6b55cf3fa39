/*
 * Wraps the CommentMenuContent instances with ids 0 to 7 in ComposableLambdaImpl objects, each
 * built once at class initialization. Each object gets its own fixed key and has tracked set to
 * false. Callers use these static fields as ready-made composable slots, so all menus share the
 * same instances.
 */
package app.comments2;

public abstract class CommentMenuItems {
    /**
     * Despite its name, copyIcon wraps id 0, a string resource branch, just as editIcon (1),
     * deleteIcon (3) and reportIcon (5) do. Only editIconAlt, deleteIconAlt and flagIcon wrap the
     * cached vector path branches.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl copyIcon = new androidx.compose.runtime.internal.ComposableLambdaImpl(1524667510, false, CommentMenuContent.copyItem);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl editIcon = new androidx.compose.runtime.internal.ComposableLambdaImpl(2061891089, false, CommentMenuContent.editItem);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl editIconAlt = new androidx.compose.runtime.internal.ComposableLambdaImpl(816454932, false, CommentMenuContent.editIconItem);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl deleteIcon = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1293242936, false, CommentMenuContent.deleteItem);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl deleteIconAlt = new androidx.compose.runtime.internal.ComposableLambdaImpl(138485771, false, CommentMenuContent.deleteIconItem);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl reportIcon = new androidx.compose.runtime.internal.ComposableLambdaImpl(-461177143, false, CommentMenuContent.reportItem);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl flagIcon = new androidx.compose.runtime.internal.ComposableLambdaImpl(970551564, false, CommentMenuContent.flagItem);
    /**
     * Wraps case 7, which passes a cancel label and a padding modifier to x1_2.b.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl cancelIcon = new androidx.compose.runtime.internal.ComposableLambdaImpl(1261677105, false, CommentMenuContent.cancelItem);
}
