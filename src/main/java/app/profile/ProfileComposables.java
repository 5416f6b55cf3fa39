package app.profile;

import gd.Function2;

/**
 * Holds the profile screen's composable lambdas as singletons. They are created once, when the
 * class initialises, and shared by every composition.
 */
public abstract /* synthetic */ class ProfileComposables {
    public static final /* synthetic */ e1.a_2 topBarLambda;
    public static final /* synthetic */ e1.a_2 bodyLambda;
    public static final /* synthetic */ e1.a_2 tabsLambda;
    public static final /* synthetic */ e1.a_2 footerLambda;
    public static final /* synthetic */ e1.a_2 avatarLambda;
    public static final /* synthetic */ e1.a_2 nameLambda;
    public static final /* synthetic */ e1.a_2 bioLambda;
    public static final /* synthetic */ e1.a_2 statsLambda;
    public static final /* synthetic */ e1.a_2 buttonsLambda;
    public static final /* synthetic */ e1.a_2 errorLambda;
    public static final /* synthetic */ e1.a_2 emptyLambda;
    public static final /* synthetic */ e1.a_2 loadingLambda;
    public static final /* synthetic */ e1.a_2 dialogLambda;
    public static final /* synthetic */ e1.a_2 menuLambda;
    public static final /* synthetic */ e1.a_2 sheetLambda;
    public static final /* synthetic */ e1.a_2 itemLambda;
    public static final /* synthetic */ e1.a_2 dividerLambda;

    static {
        Function2 content;
        content = ProfileLambdaSetA.topBarContent;
        // Each wrapper takes a fixed integer key along with its content. Every key must stay
        // distinct and keep its value so the composer can match the same lambda between
        // compositions. The false flag marks the wrapper as not tracked for recomposition.
        topBarLambda = new e1.a_2(1873278268, content, false);
        content = ProfileLambdaSetC.bodyContent;
        bodyLambda = new e1.a_2(1527041605, content, false);
        content = ProfileLambdaSetC.tabsContent;
        tabsLambda = new e1.a_2(1660628516, content, false);
        content = ProfileLambdaSetC.footerContent;
        footerLambda = new e1.a_2(1794215427, content, false);
        content = ProfileLambdaSetC.avatarContent;
        avatarLambda = new e1.a_2(433208130, content, false);
        content = ProfileLambdaSetC.nameContent;
        nameLambda = new e1.a_2(1666059849, content, false);
        content = ProfileLambdaSetA.bioContent;
        bioLambda = new e1.a_2(-886904096, content, false);
        content = ProfileLambdaSetC.statsContent;
        statsLambda = new e1.a_2(1794909106, content, false);
        content = ProfileLambdaSetC.buttonsContent;
        buttonsLambda = new e1.a_2(-1440043689, content, false);
        content = ProfileLambdaSetC.errorContent;
        errorLambda = new e1.a_2(-646227569, content, false);
        content = ProfileLambdaSetA.emptyContent;
        emptyLambda = new e1.a_2(430444755, content, false);
        content = ProfileLambdaSetA.loadingContent;
        loadingLambda = new e1.a_2(1677678954, content, false);
        content = ProfileLambdaSetA.dialogContent;
        dialogLambda = new e1.a_2(-715228297, content, false);
        content = ProfileLambdaSetC.menuContent;
        menuLambda = new e1.a_2(854761890, content, false);
        content = ProfileLambdaSetA.sheetContent;
        sheetLambda = new e1.a_2(619237678, content, false);
        content = ProfileLambdaSetC.itemContent;
        itemLambda = new e1.a_2(-282862026, content, false);
        content = ProfileLambdaSetA.dividerContent;
        dividerLambda = new e1.a_2(-2054439742, content, false);
    }
}
