/*
 * Two unrelated pieces of composable content share this Function2, and the constructor that ran
 * selects one. Mode 0 draws a container padded by the system-bar insets, with a PostScreenLambda
 * body built from a list, a query string, the navigator and two integer states; it draws nothing
 * while enabled is false. Mode 1 is bound to one Boolean MutableState: it remembers two
 * ToggleAction callbacks on that state and passes a ChatScreenSlots body that gets both comment
 * view models. The generic Object fields are cast back in invoke, so each mode works only with the
 * types its own constructor stored.
 */
package app.nav;

import app.chat.ChatScreenSlots;
import app.comments2.CommentComposerViewModel;
import app.comments2.GroupTopicCommentViewModel;

import app.comments2.ToggleAction;
import app.ui.screens.PostScreenLambda;

import java.util.List;
import java.util.WeakHashMap;

import androidx.navigation.NavController;

public final class SearchScreenContent implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final boolean enabled;
    public final Object stateHolder;
    public final Object query;
    public final Object onSearch;
    public final Object selected;
    public final androidx.compose.runtime.MutableState pending;

    public SearchScreenContent(boolean z, List list, String str, NavController navigator, androidx.compose.runtime.MutableIntState state, androidx.compose.runtime.MutableIntState state2) {
        this.mode = 0;
        this.enabled = z;
        this.stateHolder = list;
        this.query = str;
        this.onSearch = navigator;
        this.selected = state;
        this.pending = state2;
    }

    /**
     * The fields keep names that fit mode 0. In mode 1, stateHolder holds the Boolean state, query
     * the topic view model, onSearch the callback and selected the composer view model.
     */
    public SearchScreenContent(kotlin.jvm.functions.Function0 function0, CommentComposerViewModel commentComposerViewModel, GroupTopicCommentViewModel groupTopicCommentViewModel, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, boolean z) {
        this.mode = 1;
        this.stateHolder = mutableState;
        this.query = groupTopicCommentViewModel;
        this.enabled = z;
        this.onSearch = function0;
        this.selected = commentComposerViewModel;
        this.pending = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int changed = ((Number) obj2).intValue();
        Object listItem = this.stateHolder;
        Object content = this.query;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object textPayload = this.selected;
        Object mediaPayload = this.onSearch;
        switch (this.mode) {
            case 0:
                // A value of 2 in the low two bits of changed means the parent reported no
                // changes; with a skipping composer nothing is recomposed.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else if (this.enabled) {
                    float f = s0.h2_2.a;
                    // (The inlined WindowInsetsHolder.viewMap read is left to WindowInsetsHolder.current below.)
                    androidx.compose.foundation.layout.AndroidWindowInsets contentState = androidx.compose.foundation.layout.WindowInsetsHolder.Companion.current(composer, 0).getSystemBars();
                    // Keeps only the system-bar sides chosen by the mask 0xf | 0x20 before the
                    // insets reach the container as padding.
                    androidx.compose.foundation.layout.WindowInsets content2 = a0.m0_2.only(contentState, 0xf | 0x20);
                    long background = s0.NamesKt.getN((androidx.compose.material3.ColorScheme) composer.consume(s0.n0.a));
                    s0.t2_2.a(null, background, 0L, 0.0f, content2, e1.f_2.b(-826927964, new PostScreenLambda((List) this.stateHolder, (String) this.query, (NavController) this.onSearch, (androidx.compose.runtime.MutableIntState) this.selected, (androidx.compose.runtime.MutableIntState) this.pending), composer), composer, 196608);
                }
                return unit;
            default:
                // Mode 1 applies the same skip test as mode 0, but emits content whatever the
                // value of enabled; the flag is forwarded to ChatScreenSlots instead.
                int i6 = changed;
                if ((i6 & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(-1459117807);
                    // The remembered slot holds Composer.Empty only on the first composition, so
                    // the ToggleAction is created once and reused afterwards, which keeps the
                    // callback identity stable across recompositions.
                    Object remembered = composer.rememberedValue();
                    Object composeConstants = androidx.compose.runtime.Composer.Companion.getEmpty();
                    if (remembered == composeConstants) {
                        remembered = new ToggleAction((androidx.compose.runtime.MutableState) listItem, 1);
                        composer.updateRememberedValue(remembered);
                    }
                    composer.endReplaceGroup();
                    s0.r3_2.f((kotlin.jvm.functions.Function0) remembered, null, false, null, app.comments2.CommentMenuContent.moreItem, composer, 196614, 30);
                    // This is a snapshot-state read during composition, so a later change to the
                    // Boolean makes Compose recompose this lambda with the new value.
                    boolean booleanValue = ((Boolean) ((androidx.compose.runtime.MutableState) listItem).getValue()).booleanValue();
                    composer.startReplaceGroup(-1459108942);
                    Object remembered2 = composer.rememberedValue();
                    if (remembered2 == composeConstants) {
                        // A second ToggleAction on the same state, created with index 2, is cached
                        // under its own replace group key, so it never overwrites the first
                        // remembered callback.
                        remembered2 = new ToggleAction((androidx.compose.runtime.MutableState) listItem, 2);
                        composer.updateRememberedValue(remembered2);
                    }
                    composer.endReplaceGroup();
                    // ChatScreenSlots receives the callback, both view models, the same Boolean
                    // state, the pending state and the enabled flag stored by the second
                    // constructor.
                    s0.n_2.a(booleanValue, (kotlin.jvm.functions.Function0) remembered2, null, 0L, null, null, null, 0L, 0.0f, 0.0f, e1.f_2.b(35614303, new ChatScreenSlots((kotlin.jvm.functions.Function0) mediaPayload, (CommentComposerViewModel) textPayload, (GroupTopicCommentViewModel) content, (androidx.compose.runtime.MutableState) listItem, this.pending, this.enabled), composer), composer, 48);
                }
                return unit;
        }
    }
}
