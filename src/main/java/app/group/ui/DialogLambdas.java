package app.group.ui;

/**
 * Cached dialog lambdas keyed by stable, unique group numbers.
 */
public abstract class DialogLambdas {
    public static final e1.a_2 firstLambda = new e1.a_2(39936230, ContentComposable.communitiesContent, false);
    public static final e1.a_2 secondLambda = new e1.a_2(-1493311444, ContentComposable.createGroupContent, false);
    public static final e1.a_2 thirdLambda = new e1.a_2(-947385228, ContentComposable.defaultContent, false);
    public static final e1.a_2 fourthLambda = new e1.a_2(-1130950639, CommunityLabelContent.dialogFourthContent, false);
}
