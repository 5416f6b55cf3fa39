package app.comments2;

import app.nav.SearchScreenContent;
import app.ui3.ComposeComponents;

/**
 * Draws the topic sheet, using the view model's subject as its title.
 */
public final class TitledContent implements gd.p_2 {
    public final GroupTopicCommentViewModel viewModel;
    public final gd.a_2 content;
    public final w0.s0_2 titleState;
    public final boolean enabled;
    public final gd.a_2 trailing;
    public final CommentComposerViewModel owner;
    public final w0.s0_2 textState;

    public TitledContent(GroupTopicCommentViewModel viewModel, gd.a_2 content, w0.s0_2 titleState, boolean enabled,
            gd.a_2 trailing, CommentComposerViewModel owner, w0.s0_2 textState) {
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
        w0.o_2 composer = (w0.o_2) obj;
        // Skip when the inputs are unchanged and the composer allows skipping.
        if ((((Number) changed).intValue() & 3) == 2 && composer.B()) {
            composer.O();
        } else {
            final GroupTopicCommentViewModel viewModel;
            String title = (String) (viewModel = this.viewModel).subject.getValue();
            String sheetTitle = title;
            // A null subject falls back to the fixed title "Тема", so the sheet never gets a null
            // title.
            if (title == null) {
                sheetTitle = "Тема";
            }

            boolean enabled = this.enabled;
            final CommentComposerViewModel owner = this.owner;
            final w0.s0_2 textState = this.textState;
            final gd.a_2 trailing = this.trailing;
            final w0.s0_2 titleState = this.titleState;
            // 24576 is the changed mask and 12 the default mask for the sheet call; keep them in
            // line with its parameter list.
            ComposeComponents.sheetLayout(sheetTitle, this.content, null, null,
                    e1.f_2.b(835068447, new SearchScreenContent(trailing, owner, viewModel, titleState, textState, enabled), composer),
                    composer, 24576, 12);
        }

        return tc.t_2.a;
    }
}
