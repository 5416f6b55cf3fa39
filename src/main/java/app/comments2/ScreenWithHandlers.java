package app.comments2;

import app.di.AppContainer;
import app.theme.Dimens;

import id.a_2;

/**
 * Lays out the topic comment list with fixed spacing and caches the list content builder between
 * compositions.
 */
public final class ScreenWithHandlers implements gd.p_2 {
    public final b0.c0_2 scope;
    public final GroupTopicCommentViewModel viewModel;
    public final CommentComposerViewModel owner;
    public final Integer id;
    public final String titleA;
    public final String titleB;
    public final String titleC;
    public final String titleD;
    public final gd.l_2 onClick;
    public final vd.e_2 flow;
    public final AppContainer data;
    public final w0.s0_2 stateA;
    public final w0.s0_2 stateB;
    public final w0.s0_2 stateC;
    public final w0.s0_2 stateD;

    public ScreenWithHandlers(b0.c0_2 scope, GroupTopicCommentViewModel viewModel, CommentComposerViewModel owner,
            Integer id, String titleA, String titleB, String titleC, String titleD, gd.l_2 onClick, vd.e_2 flow,
            AppContainer data, w0.s0_2 stateA, w0.s0_2 stateB, w0.s0_2 stateC, w0.s0_2 stateD) {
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
        w0.o_2 composer = (w0.o_2) obj;
        // Skip when the inputs are unchanged and the composer allows skipping.
        if ((((Number) changed).intValue() & 3) == 2 && composer.B()) {
            composer.O();
        } else {
            i1.q_2 modifier = a0.v_2.a(i1.n_2.a);
            a0.b_2 topArrangement = a0.j.a;
            a0.g_2 spacing = a0.j.g(Dimens.listSpacing);
            // Opens the group for the remembered value; it is closed by p(false) before the list
            // is drawn.
            composer.U(1461915495);
            GroupTopicCommentViewModel viewModel = this.viewModel;
            // Non-short-circuit ORs make every input be compared, so the composer records each
            // slot on every pass; short-circuiting would shift the slots.
            boolean inputsChanged = composer.h(viewModel) | composer.h(this.owner) | composer.f(this.id) | composer.f(this.titleA) | composer.f(this.titleB) | composer.f(this.titleC) | composer.f(this.titleD) | composer.f(this.onClick);
            vd.e_2 flow = this.flow;
            boolean flowChanged = inputsChanged | composer.h(flow);
            AppContainer data = this.data;
            boolean invalid = flowChanged | composer.h(data);
            Object cached = composer.K();
            // Rebuild the list content only when an input changed.
            if (invalid || cached == w0.l_2.a) {
                GroupTopicContent content = new GroupTopicContent(this.owner, viewModel, this.id, this.titleA, this.titleB, this.titleC, this.titleD, this.onClick, this.stateA, flow, data, this.stateB, this.stateC, this.stateD);
                composer.e0(content);
                cached = content;
            }

            gd.l_2 listContent = (gd.l_2) cached;
            composer.p(false);
            // 24576 is the changed mask and 236 the default mask for this list call.
            a_2.e(modifier, this.scope, null, spacing, null, null, false, listContent, composer, 24576, 236);
        }

        return tc.t_2.a;
    }
}
