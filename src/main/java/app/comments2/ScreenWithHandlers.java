/*
 * Composable lambda that draws the topic's comment list with a column weight and spacing. It
 * builds the list content once and keeps it in the composer's remembered slot until one of its
 * inputs changes. The content object, GroupTopicContent, captures both view models, the titles,
 * the click handler, the coroutine scope, the container and four MutableStates.
 */
package app.comments2;

import app.di.AppContainer;
import app.theme.Dimens;

import id.a_2;

public final class ScreenWithHandlers implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.foundation.lazy.LazyListState scope;
    public final GroupTopicCommentViewModel viewModel;
    public final CommentComposerViewModel owner;
    public final Integer id;
    public final String titleA;
    public final String titleB;
    public final String titleC;
    public final String titleD;
    public final kotlin.jvm.functions.Function1 onClick;
    public final kotlinx.coroutines.CoroutineScope flow;
    public final AppContainer data;
    public final androidx.compose.runtime.MutableState stateA;
    public final androidx.compose.runtime.MutableState stateB;
    public final androidx.compose.runtime.MutableState stateC;
    public final androidx.compose.runtime.MutableState stateD;

    public ScreenWithHandlers(androidx.compose.foundation.lazy.LazyListState scope, GroupTopicCommentViewModel viewModel, CommentComposerViewModel owner,
            Integer id, String titleA, String titleB, String titleC, String titleD, kotlin.jvm.functions.Function1 onClick, kotlinx.coroutines.CoroutineScope flow,
            AppContainer data, androidx.compose.runtime.MutableState stateA, androidx.compose.runtime.MutableState stateB, androidx.compose.runtime.MutableState stateC, androidx.compose.runtime.MutableState stateD) {
        this.scope = scope;
        this.viewModel = viewModel;
        this.owner = owner;
        this.id = id;
        this.titleA = titleA;
        this.titleB = titleB;
        this.titleC = titleC;
        this.titleD = titleD;
        this.onClick = onClick;
        this.flow = flow;
        this.data = data;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Skip when the inputs are unchanged and the composer allows skipping.
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Weight 1 with fill true makes the list take the height left over in its column after
            // the other children.
            androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE.weight(androidx.compose.ui.Modifier.Companion, 1.0f, true);
            androidx.compose.foundation.layout.Arrangement.Horizontal topArrangement = a0.j.a;
            // The spacing value is derived from Dimens.listSpacing and passed to a_2.e below.
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical spacing = a0.j.g(Dimens.listSpacing());
            // Opens the group for the remembered value; it is closed by endReplaceGroup() before the list
            // is drawn.
            composer.startReplaceGroup(1461915495);
            GroupTopicCommentViewModel viewModel = this.viewModel;
            // Bitwise | rather than || makes every changed and changedInstance call run on each
            // pass, so the composer records each input; short-circuiting would skip the later
            // checks after the first change.
            boolean inputsChanged = composer.changedInstance(viewModel) | composer.changedInstance(this.owner) | composer.changed(this.id) | composer.changed(this.titleA) | composer.changed(this.titleB) | composer.changed(this.titleC) | composer.changed(this.titleD) | composer.changed(this.onClick);
            kotlinx.coroutines.CoroutineScope flow = this.flow;
            boolean flowChanged = inputsChanged | composer.changedInstance(flow);
            AppContainer data = this.data;
            boolean invalid = flowChanged | composer.changedInstance(data);
            // On the first composition this returns the Empty marker, which also forces the build
            // below.
            Object cached = composer.rememberedValue();
            // Rebuild the list content only when an input changed.
            if (invalid || cached == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                // Argument order differs from the fields: owner precedes viewModel, and stateA
                // sits before flow.
                GroupTopicContent content = new GroupTopicContent(this.owner, viewModel, this.id, this.titleA, this.titleB, this.titleC, this.titleD, this.onClick, this.stateA, flow, data, this.stateB, this.stateC, this.stateD);
                composer.updateRememberedValue(content);
                cached = content;
            }

            kotlin.jvm.functions.Function1 listContent = (kotlin.jvm.functions.Function1) cached;
            // The group is closed here, after the remembered value is read or stored and before
            // the list call, so it stays matched with startReplaceGroup.
            composer.endReplaceGroup();
            // The remembered builder goes to a_2.e with the modifier, the LazyListState and the
            // spacing, so the scroll position comes from scope rather than from this object.
            a_2.e(modifier, this.scope, null, spacing, null, null, false, listContent, composer, 24576, 236);
        }

        return kotlin.Unit.INSTANCE;
    }
}
