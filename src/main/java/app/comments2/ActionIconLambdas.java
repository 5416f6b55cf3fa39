package app.comments2;

/**
 * Each entry wraps a dialog label lambda with a fixed key; changing a key gives that content a new
 * identity.
 */
public abstract class ActionIconLambdas {
    public static final e1.a_2 firstIcon = new e1.a_2(-1189795796, DialogButtonLabel.ADD_LABEL, false);
    public static final e1.a_2 secondIcon = new e1.a_2(1972160063, DialogButtonLabel.OK_LABEL, false);
    public static final e1.a_2 thirdIcon = new e1.a_2(-944591498, DialogButtonLabel.CLOSE_LABEL, false);
    public static final e1.a_2 fourthIcon = new e1.a_2(1496516515, DialogButtonLabel.EDIT_LABEL, false);
    public static final e1.a_2 fifthIcon = new e1.a_2(1362479066, DialogButtonLabel.DELETE_LABEL, false);
}
