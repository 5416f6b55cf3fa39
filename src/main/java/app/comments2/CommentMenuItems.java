package app.comments2;

public abstract class CommentMenuItems {
    /**
     * Keys pair each lambda with a stable identity; the numbers are fixed and must stay unique
     * across entries.
     */
    public static final e1.a_2 copyIcon = new e1.a_2(1524667510, CommentMenuContent.copyItem, false);
    public static final e1.a_2 editIcon = new e1.a_2(2061891089, CommentMenuContent.editItem, false);
    public static final e1.a_2 editIconAlt = new e1.a_2(816454932, CommentMenuContent.editIconItem, false);
    public static final e1.a_2 deleteIcon = new e1.a_2(-1293242936, CommentMenuContent.deleteItem, false);
    public static final e1.a_2 deleteIconAlt = new e1.a_2(138485771, CommentMenuContent.deleteIconItem, false);
    public static final e1.a_2 reportIcon = new e1.a_2(-461177143, CommentMenuContent.reportItem, false);
    public static final e1.a_2 flagIcon = new e1.a_2(970551564, CommentMenuContent.flagItem, false);
    public static final e1.a_2 cancelIcon = new e1.a_2(1261677105, CommentMenuContent.cancelItem, false);
}
