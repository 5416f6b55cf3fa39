package app.group.ui;

/**
 * Cached composable lambdas; the number is the group key, so each must stay unique and stable.
 */
public abstract class ComposeLambdas {
    public static final e1.a_2 firstLambda = new e1.a_2(1285706978, CommunityLabelContent.firstLambdaContent, false);
    public static final e1.a_2 secondLambda = new e1.a_2(-1137258331, CommunityLabelContent.secondLambdaContent, false);
    public static final e1.a_2 thirdLambda = new e1.a_2(-1691763399, CommunityLabelContent.thirdLambdaContent, false);
    public static final e1.a_2 fourthLambda = new e1.a_2(-139117136, CommunityLabelContent.fourthLambdaContent, false);
}
