/*
 * Holds seventeen static ComposableLambdaImpl instances, each built once when the class is first
 * loaded. Each one wraps a content object from ProfileLambdaSetA or ProfileLambdaSetC with a fixed
 * integer key and false as the tracked flag. Callers read these fields instead of making new
 * wrappers, so every use of, for example, bodyLambda shares one instance. The content sources are
 * interleaved: topBar, bio, empty, loading, dialog, sheet and divider come from ProfileLambdaSetA,
 * and the other ten come from ProfileLambdaSetC.
 */
package app.profile;

import kotlin.jvm.functions.Function2;

/**
 * The class is abstract and has only static members, so it acts purely as a holder and is never
 * created as an object.
 */
public abstract /* synthetic */ class ProfileComposables {
    public static final /* synthetic */ androidx.compose.runtime.internal.ComposableLambdaImpl topBarLambda;
    public static final /* synthetic */ androidx.compose.runtime.internal.ComposableLambdaImpl bodyLambda;
    public static final /* synthetic */ androidx.compose.runtime.internal.ComposableLambdaImpl tabsLambda;
    public static final /* synthetic */ androidx.compose.runtime.internal.ComposableLambdaImpl footerLambda;
    public static final /* synthetic */ androidx.compose.runtime.internal.ComposableLambdaImpl avatarLambda;
    public static final /* synthetic */ androidx.compose.runtime.internal.ComposableLambdaImpl nameLambda;
    public static final /* synthetic */ androidx.compose.runtime.internal.ComposableLambdaImpl bioLambda;
    public static final /* synthetic */ androidx.compose.runtime.internal.ComposableLambdaImpl statsLambda;
    public static final /* synthetic */ androidx.compose.runtime.internal.ComposableLambdaImpl buttonsLambda;
    public static final /* synthetic */ androidx.compose.runtime.internal.ComposableLambdaImpl errorLambda;
    public static final /* synthetic */ androidx.compose.runtime.internal.ComposableLambdaImpl emptyLambda;
    public static final /* synthetic */ androidx.compose.runtime.internal.ComposableLambdaImpl loadingLambda;
    public static final /* synthetic */ androidx.compose.runtime.internal.ComposableLambdaImpl dialogLambda;
    public static final /* synthetic */ androidx.compose.runtime.internal.ComposableLambdaImpl menuLambda;
    public static final /* synthetic */ androidx.compose.runtime.internal.ComposableLambdaImpl sheetLambda;
    public static final /* synthetic */ androidx.compose.runtime.internal.ComposableLambdaImpl itemLambda;
    public static final /* synthetic */ androidx.compose.runtime.internal.ComposableLambdaImpl dividerLambda;

    static {
        // A single local is reused for each content object before it is wrapped; it only carries
        // the value from the source field into the constructor.
        Object content;
        content = ProfileLambdaSetA.topBarContent;
        // Each key is a distinct constant across all seventeen fields. Changing one changes the
        // group identity Compose uses for that lambda, and reusing one would give two lambdas the
        // same key.
        topBarLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1873278268, false, content);
        content = ProfileLambdaSetC.bodyContent;
        bodyLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1527041605, false, content);
        content = ProfileLambdaSetC.tabsContent;
        tabsLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1660628516, false, content);
        content = ProfileLambdaSetC.footerContent;
        footerLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1794215427, false, content);
        content = ProfileLambdaSetC.avatarContent;
        avatarLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(433208130, false, content);
        content = ProfileLambdaSetC.nameContent;
        nameLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1666059849, false, content);
        content = ProfileLambdaSetA.bioContent;
        // This and the other negative keys are ordinary int constants; the sign has no special
        // handling here.
        bioLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-886904096, false, content);
        content = ProfileLambdaSetC.statsContent;
        statsLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1794909106, false, content);
        content = ProfileLambdaSetC.buttonsContent;
        buttonsLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1440043689, false, content);
        content = ProfileLambdaSetC.errorContent;
        errorLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-646227569, false, content);
        content = ProfileLambdaSetA.emptyContent;
        emptyLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(430444755, false, content);
        content = ProfileLambdaSetA.loadingContent;
        loadingLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1677678954, false, content);
        content = ProfileLambdaSetA.dialogContent;
        dialogLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-715228297, false, content);
        content = ProfileLambdaSetC.menuContent;
        menuLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(854761890, false, content);
        content = ProfileLambdaSetA.sheetContent;
        sheetLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(619237678, false, content);
        content = ProfileLambdaSetC.itemContent;
        itemLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-282862026, false, content);
        content = ProfileLambdaSetA.dividerContent;
        // Each content field must already be set when it is read here. Otherwise the wrapper
        // stores null and stays that way, because these fields are final.
        dividerLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-2054439742, false, content);
    }
}
