/*
 * Composable lambda that draws the subscribe button's text from
 * CommentComposerViewModel.canComment. When it is true, the comment_unsubscribe string is chosen;
 * when false, comment_subscribe_action is chosen, and the text goes to p5_2.b. The four variant
 * values share the same logic and differ only in the group keys passed to startReplaceGroup, which
 * keep each call site's groups apart.
 */
package app.comments2;

import com.brirevo.app.R;

import s0.p5_2;

public final class SubscribeButtonContent implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final CommentComposerViewModel owner;

    public SubscribeButtonContent(CommentComposerViewModel owner, int variant) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The variant is fixed at construction, so each instance always takes one branch; any
        // value other than 0, 1 or 2 uses default.
        switch (this.variant) {
            case 0: {
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                // Low bits equal to 2 with a skipping composer mean nothing changed, so the whole
                // group is skipped and canComment is not called.
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    String label;
                    // Each outcome opens a group with its own key, so a switch between true and
                    // false swaps groups instead of reusing one slot.
                    if (this.owner.canComment()) {
                        // Each startReplaceGroup call opens a group that must be closed by the matching endReplaceGroup()
                        // before the label is drawn.
                        composer2.startReplaceGroup(-1927406938);
                        label = android.support.v4.media.session.b_2.I(R.string.comment_unsubscribe, composer2);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(-1927269887);
                        label = android.support.v4.media.session.b_2.I(R.string.comment_subscribe_action, composer2);
                        composer2.endReplaceGroup();
                    }
                    // Apart from the label and the composer, every argument is null, zero, false
                    // or a constant, so the text is drawn with whatever p5_2.b does with those
                    // values.
                    p5_2.b(label, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                }
                return kotlin.Unit.INSTANCE;
            }
            // Same steps as variant 0 with its own pair of group keys; an edit made to one branch
            // is not shared with the others.
            case 1: {
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    String label;
                    if (this.owner.canComment()) {
                        composer3.startReplaceGroup(1799197221);
                        label = android.support.v4.media.session.b_2.I(R.string.comment_unsubscribe, composer3);
                        composer3.endReplaceGroup();
                    } else {
                        composer3.startReplaceGroup(1799334272);
                        label = android.support.v4.media.session.b_2.I(R.string.comment_subscribe_action, composer3);
                        composer3.endReplaceGroup();
                    }
                    p5_2.b(label, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 131070);
                }
                return kotlin.Unit.INSTANCE;
            }
            // Variant 2 repeats variant 0 with another pair of group keys.
            case 2: {
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    String label;
                    if (this.owner.canComment()) {
                        composer4.startReplaceGroup(1800730853);
                        label = android.support.v4.media.session.b_2.I(R.string.comment_unsubscribe, composer4);
                        composer4.endReplaceGroup();
                    } else {
                        composer4.startReplaceGroup(1800867904);
                        label = android.support.v4.media.session.b_2.I(R.string.comment_subscribe_action, composer4);
                        composer4.endReplaceGroup();
                    }
                    p5_2.b(label, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 131070);
                }
                return kotlin.Unit.INSTANCE;
            }
            // Any other variant, including negative ones, runs the same logic under a fourth pair
            // of keys.
            default: {
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    String label;
                    if (this.owner.canComment()) {
                        composer5.startReplaceGroup(-1108251446);
                        label = android.support.v4.media.session.b_2.I(R.string.comment_unsubscribe, composer5);
                        composer5.endReplaceGroup();
                    } else {
                        composer5.startReplaceGroup(-1108114395);
                        label = android.support.v4.media.session.b_2.I(R.string.comment_subscribe_action, composer5);
                        composer5.endReplaceGroup();
                    }
                    p5_2.b(label, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 131070);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
