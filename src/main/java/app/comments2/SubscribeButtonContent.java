package app.comments2;

import com.brirevo.app.R;

import s0.p5_2;

/**
 * Renders the subscribe button label; the four variants differ only in their composer group keys,
 * which must stay unique per call site.
 */
public final class SubscribeButtonContent implements gd.p_2 {
    public final int variant;
    public final CommentComposerViewModel owner;

    public SubscribeButtonContent(CommentComposerViewModel owner, int variant) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                w0.o_2 composer2 = (w0.o_2) obj;
                // Low two bits equal to 2 mean no inputs changed, so the body is skipped if the
                // composer allows it.
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.B()) {
                    composer2.O();
                } else {
                    String label;
                    // When canComment is true the label offers unsubscribing, otherwise
                    // subscribing.
                    if (this.owner.canComment()) {
                        // Each U call opens a group that must be closed by the matching p(false)
                        // before the label is drawn.
                        composer2.U(-1927406938);
                        label = android.support.v4.media.session.b_2.I(R.string.comment_unsubscribe, composer2);
                        composer2.p(false);
                    } else {
                        composer2.U(-1927269887);
                        label = android.support.v4.media.session.b_2.I(R.string.comment_subscribe_action, composer2);
                        composer2.p(false);
                    }
                    // The last argument is a bitmask of defaulted parameters, so only label and
                    // composer are passed explicitly.
                    p5_2.b(label, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                }
                return tc.t_2.a;
            }
            case 1: {
                w0.o_2 composer3 = (w0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.B()) {
                    composer3.O();
                } else {
                    String label;
                    if (this.owner.canComment()) {
                        composer3.U(1799197221);
                        label = android.support.v4.media.session.b_2.I(R.string.comment_unsubscribe, composer3);
                        composer3.p(false);
                    } else {
                        composer3.U(1799334272);
                        label = android.support.v4.media.session.b_2.I(R.string.comment_subscribe_action, composer3);
                        composer3.p(false);
                    }
                    p5_2.b(label, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 131070);
                }
                return tc.t_2.a;
            }
            case 2: {
                w0.o_2 composer4 = (w0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.B()) {
                    composer4.O();
                } else {
                    String label;
                    if (this.owner.canComment()) {
                        composer4.U(1800730853);
                        label = android.support.v4.media.session.b_2.I(R.string.comment_unsubscribe, composer4);
                        composer4.p(false);
                    } else {
                        composer4.U(1800867904);
                        label = android.support.v4.media.session.b_2.I(R.string.comment_subscribe_action, composer4);
                        composer4.p(false);
                    }
                    p5_2.b(label, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 131070);
                }
                return tc.t_2.a;
            }
            default: {
                w0.o_2 composer5 = (w0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.B()) {
                    composer5.O();
                } else {
                    String label;
                    if (this.owner.canComment()) {
                        composer5.U(-1108251446);
                        label = android.support.v4.media.session.b_2.I(R.string.comment_unsubscribe, composer5);
                        composer5.p(false);
                    } else {
                        composer5.U(-1108114395);
                        label = android.support.v4.media.session.b_2.I(R.string.comment_subscribe_action, composer5);
                        composer5.p(false);
                    }
                    p5_2.b(label, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 131070);
                }
                return tc.t_2.a;
            }
        }
    }
}
