/*
 * Composable lambda that lays out the topic sheet. It takes the title from the view model's
 * subject and falls back to a fixed string when there is none. It passes that title, the content
 * action and a composed trailing block to ComposeComponents.sheetLayout. The trailing block is a
 * SearchScreenContent that captures both view models, the two MutableStates, the trailing action
 * and the enabled flag.
 */
package app.comments2;

import app.nav.SearchScreenContent;
import app.ui3.ComposeComponents;

public final class TitledContent implements kotlin.jvm.functions.Function2 {
    public final GroupTopicCommentViewModel viewModel;
    public final kotlin.jvm.functions.Function0 content;
    public final androidx.compose.runtime.MutableState titleState;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 trailing;
    public final CommentComposerViewModel owner;
    public final androidx.compose.runtime.MutableState textState;

    public TitledContent(GroupTopicCommentViewModel viewModel, kotlin.jvm.functions.Function0 content, androidx.compose.runtime.MutableState titleState, boolean enabled,
            kotlin.jvm.functions.Function0 trailing, CommentComposerViewModel owner, androidx.compose.runtime.MutableState textState) {
        this.viewModel = viewModel;
        this.content = content;
        this.titleState = titleState;
        this.enabled = enabled;
        this.trailing = trailing;
        this.owner = owner;
        this.textState = textState;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Skip when the inputs are unchanged and the composer allows skipping.
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            final GroupTopicCommentViewModel viewModel;
            // The subject value is cast to String, so a non-String value throws
            // ClassCastException; null is allowed and handled below.
            String title = (String) (viewModel = this.viewModel).getSubject().getValue();
            String sheetTitle = title;
            // Only null triggers the fallback; an empty subject is shown as it is.
            if (title == null) {
                sheetTitle = "Тема";
            }

            // Fields are copied into final locals so that the SearchScreenContent below can
            // capture them; its argument order differs from the fields, with trailing first.
            boolean enabled = this.enabled;
            final CommentComposerViewModel owner = this.owner;
            final androidx.compose.runtime.MutableState textState = this.textState;
            final kotlin.jvm.functions.Function0 trailing = this.trailing;
            final androidx.compose.runtime.MutableState titleState = this.titleState;
            ComposeComponents.sheetLayout(sheetTitle, this.content, null, null,
                    e1.f_2.b(835068447, new SearchScreenContent(trailing, owner, viewModel, titleState, textState, enabled), composer),
                    composer, 24576, 12);
        }

        return kotlin.Unit.INSTANCE;
    }
}
