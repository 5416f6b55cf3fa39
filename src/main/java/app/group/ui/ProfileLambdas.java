package app.group.ui;

/**
 * Cached profile lambdas; each key must stay unique and unchanged.
 */
public abstract class ProfileLambdas {
    public static final e1.a_2 firstLambda = new e1.a_2(-1124001030, CommunityLabelContent.profileFirstContent, false);
    public static final e1.a_2 secondLambda = new e1.a_2(-1407174287, CommunityLabelContent.profileSecondContent, false);
    public static final e1.a_2 thirdLambda = new e1.a_2(1317328542, CommunityLabelContent.profileThirdContent, false);
    public static final e1.a_2 fourthLambda = new e1.a_2(-766093399, CommunityLabelContent.profileFourthContent, false);
    public static final e1.a_2 fifthLambda = new e1.a_2(1375980640, CommunityLabelContent.profileFifthContent, false);
    public static final e1.a_2 sixthLambda = new e1.a_2(-1992163382, CommunityLabelContent.profileSixthContent, false);
}
