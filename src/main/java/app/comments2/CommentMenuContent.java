/*
 * Supplies the content of comment menu entries as composable lambdas. A single class holds one
 * shared static instance per entry, and each instance's fixed $id picks the branch that invoke
 * runs. Each branch first checks the Compose changed flags and skips its group when recomposition
 * can be skipped. Otherwise it emits one of three kinds of content: a string resource or literal
 * passed to p5_2.b, a vector path built once and cached in a static field, or a value from another
 * class passed with a label to x1_2.b. CommentMenuItems wraps the instances with ids 0 to 7.
 */
package app.comments2;

import com.brirevo.app.R;
import kotlin.jvm.functions.Function2;
import s0.p5_2;
import kotlin.Unit;

public final class CommentMenuContent implements Function2 {
    public static final CommentMenuContent cancelItem;
    public static final CommentMenuContent complainItem;
    public static final CommentMenuContent copyItem;
    public static final CommentMenuContent deleteDefaultItem;
    public static final CommentMenuContent deleteIconItem;
    public static final CommentMenuContent deleteItem;
    public static final CommentMenuContent deleteTextItem;
    public static final CommentMenuContent editIconItem;
    public static final CommentMenuContent editItem;
    public static final CommentMenuContent editTextItem;
    public static final CommentMenuContent flagItem;
    public static final CommentMenuContent moreItem;
    public static final CommentMenuContent moreTextItem;
    public static final CommentMenuContent moreTextItem2;
    public static final CommentMenuContent reportItem;
    public static final CommentMenuContent shareItem;
    /**
     * Selects the branch in invoke. The static block below assigns ids 0 to 15, one per field.
     */
    public final int $id;

    static {
        // Ids follow the order of this block, not the order in which the fields are declared
        // above. The field names do not always describe the branch. For example, moreTextItem (11)
        // runs exactly the same call as moreItem (9) and moreTextItem2 (13).
        copyItem = new CommentMenuContent(0);
        editItem = new CommentMenuContent(1);
        editIconItem = new CommentMenuContent(2);
        deleteItem = new CommentMenuContent(3);
        deleteIconItem = new CommentMenuContent(4);
        reportItem = new CommentMenuContent(5);
        flagItem = new CommentMenuContent(6);
        cancelItem = new CommentMenuContent(7);
        shareItem = new CommentMenuContent(8);
        moreItem = new CommentMenuContent(9);
        deleteTextItem = new CommentMenuContent(10);
        moreTextItem = new CommentMenuContent(11);
        complainItem = new CommentMenuContent(12);
        moreTextItem2 = new CommentMenuContent(13);
        editTextItem = new CommentMenuContent(14);
        // deleteDefaultItem is the only instance with id 15, so it is the one that reaches the
        // default branch, which repeats case 10.
        deleteDefaultItem = new CommentMenuContent(15);
    }

    /**
     * The constructor is public and does not check the range. Any id outside 0 to 14 ends up in
     * the default branch.
     */
    public CommentMenuContent(int id) {
        this.$id = id;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.$id) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                // When the low two bits of changed equal 2 and the composer reports skipping,
                // skipToGroupEnd skips the whole group and nothing is emitted. For example,
                // changed 6 gives 6 & 3 = 2, which may skip, while changed 5 gives 1, so the
                // content is emitted. Every branch below repeats this check.
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The string resource id and the composer go through b_2.I, and the result
                    // becomes the first argument of p5_2.b. The other arguments are zeros, nulls
                    // and false.
                    p5_2.b(android.support.v4.media.session.b_2.I(R.string.comment_copy, composer), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Same call as case 0, but with R.string.comment_edit.
                    p5_2.b(android.support.v4.media.session.b_2.I(R.string.comment_edit, composer), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Built once and cached.
                    androidx.compose.ui.graphics.vector.ImageVector icon = k7.z_2.c;
                    if (icon == null) {
                        // The vector builder is named "Outlined.Edit". Its path is made of three
                        // subpaths, each opened by a moveTo.
                        androidx.compose.ui.graphics.vector.ImageVector.Builder builder = v1.d_2.invoke("Outlined.Edit", false);
                        int fillType = androidx.compose.ui.graphics.vector.VectorKt.getDefaultFillType();
                        androidx.compose.ui.graphics.SolidColor fill = p1.NamesKt.v0_2(p1.v_2.b);
                        androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder();
                        path.moveTo(14.06f, 9.02f);
                        // Relative commands add to the current point. From (14.06, 9.02), this
                        // line ends at (14.98, 9.94).
                        path.lineToRelative(0.92f, 0.92f);
                        path.lineTo(5.92f, 19.0f);
                        path.lineTo(5.0f, 19.0f);
                        path.verticalLineToRelative(-0.92f);
                        path.lineToRelative(9.06f, -9.06f);
                        path.moveTo(17.66f, 3.0f);
                        path.curveToRelative(-0.25f, 0.0f, -0.51f, 0.1f, -0.7f, 0.29f);
                        path.lineToRelative(-1.83f, 1.83f);
                        path.lineToRelative(3.75f, 3.75f);
                        path.lineToRelative(1.83f, -1.83f);
                        path.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f);
                        path.lineToRelative(-2.34f, -2.34f);
                        path.curveToRelative(-0.2f, -0.2f, -0.45f, -0.29f, -0.71f, -0.29f);
                        // close joins the second subpath back to its start at (17.66, 3.0) before
                        // the third subpath begins.
                        path.close();
                        path.moveTo(14.06f, 6.19f);
                        path.lineTo(3.0f, 17.25f);
                        path.lineTo(3.0f, 21.0f);
                        path.horizontalLineToRelative(3.75f);
                        path.lineTo(17.81f, 9.94f);
                        path.lineToRelative(-3.75f, -3.75f);
                        path.close();
                        // The path nodes go to d_2.a together with the fill, and only then does
                        // build() produce the ImageVector. After this step, later edits to the
                        // path no longer matter.
                        v1.d_2.a(builder, path.getNodes(), fill);
                        icon = builder.build();
                        // Storing the vector here means the null check above fails on later
                        // passes, so the path is not rebuilt.
                        k7.z_2.c = icon;
                    }
                    // The second argument is null here, while cases 7 and 8 pass a label from
                    // b_2.I in that position.
                    s0.x1_2.b(icon, null, null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Same call as case 0, but with R.string.action_delete.
                    p5_2.b(android.support.v4.media.session.b_2.I(R.string.action_delete, composer), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Cached in b_2.t, using the same null-check-then-build pattern as case 2,
                    // under the builder name "Outlined.Delete".
                    androidx.compose.ui.graphics.vector.ImageVector icon = android.support.v4.media.session.b_2.t;
                    if (icon == null) {
                        androidx.compose.ui.graphics.vector.ImageVector.Builder builder = v1.d_2.invoke("Outlined.Delete", false);
                        int fillType = androidx.compose.ui.graphics.vector.VectorKt.getDefaultFillType();
                        androidx.compose.ui.graphics.SolidColor fill = p1.NamesKt.v0_2(p1.v_2.b);
                        androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder();
                        path.moveTo(16.0f, 9.0f);
                        path.verticalLineToRelative(10.0f);
                        path.horizontalLineTo(8.0f);
                        path.verticalLineTo(9.0f);
                        path.horizontalLineToRelative(8.0f);
                        // The first subpath ends where it began. Starting at (16, 9) it goes to
                        // (16, 19), (8, 19), (8, 9) and back to (16, 9), and this relative move
                        // then starts the second subpath at (14.5, 3).
                        path.moveToRelative(-1.5f, -6.0f);
                        path.horizontalLineToRelative(-5.0f);
                        path.lineToRelative(-1.0f, 1.0f);
                        path.horizontalLineTo(5.0f);
                        path.verticalLineToRelative(2.0f);
                        path.horizontalLineToRelative(14.0f);
                        path.verticalLineTo(4.0f);
                        path.horizontalLineToRelative(-3.5f);
                        path.lineToRelative(-1.0f, -1.0f);
                        path.close();
                        path.moveTo(18.0f, 7.0f);
                        path.horizontalLineTo(6.0f);
                        path.verticalLineToRelative(12.0f);
                        // This curve runs from (6, 19) to (6 + 2, 19 + 2) = (8, 21). The next
                        // curve ends at (18, 19), and verticalLineTo returns to (18, 7), where
                        // close ends the third subpath.
                        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        path.horizontalLineToRelative(8.0f);
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path.verticalLineTo(7.0f);
                        path.close();
                        v1.d_2.a(builder, path.getNodes(), fill);
                        icon = builder.build();
                        android.support.v4.media.session.b_2.t = icon;
                    }
                    s0.x1_2.b(icon, null, null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Same call as case 0, but with R.string.comment_report.
                    p5_2.b(android.support.v4.media.session.b_2.I(R.string.comment_report, composer), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Cached in tb.b_2.d_3 under the builder name "Outlined.Flag". This path has
                    // two subpaths.
                    androidx.compose.ui.graphics.vector.ImageVector icon = tb.b_2.d_3;
                    if (icon == null) {
                        androidx.compose.ui.graphics.vector.ImageVector.Builder builder = v1.d_2.invoke("Outlined.Flag", false);
                        int fillType = androidx.compose.ui.graphics.vector.VectorKt.getDefaultFillType();
                        androidx.compose.ui.graphics.SolidColor fill = p1.NamesKt.v0_2(p1.v_2.b);
                        androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder();
                        // Traced from (12.36, 6), the points are (12.76, 8), (18, 8), (18, 14),
                        // (14.64, 14), (14.24, 12), (7, 12), (7, 6), and finally (12.36, 6), which
                        // returns to the start without a close.
                        path.moveTo(12.36f, 6.0f);
                        path.lineToRelative(0.4f, 2.0f);
                        path.horizontalLineTo(18.0f);
                        path.verticalLineToRelative(6.0f);
                        path.horizontalLineToRelative(-3.36f);
                        path.lineToRelative(-0.4f, -2.0f);
                        path.horizontalLineTo(7.0f);
                        path.verticalLineTo(6.0f);
                        path.horizontalLineToRelative(5.36f);
                        // The second subpath starts at (14, 4) and is closed explicitly after it
                        // returns there through lineTo(14.0, 4.0).
                        path.moveTo(14.0f, 4.0f);
                        path.horizontalLineTo(5.0f);
                        path.verticalLineToRelative(17.0f);
                        path.horizontalLineToRelative(2.0f);
                        path.verticalLineToRelative(-7.0f);
                        path.horizontalLineToRelative(5.6f);
                        path.lineToRelative(0.4f, 2.0f);
                        path.horizontalLineToRelative(7.0f);
                        path.verticalLineTo(6.0f);
                        path.horizontalLineToRelative(-5.6f);
                        path.lineTo(14.0f, 4.0f);
                        path.close();
                        v1.d_2.a(builder, path.getNodes(), fill);
                        icon = builder.build();
                        tb.b_2.d_3 = icon;
                    }
                    s0.x1_2.b(icon, null, null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Unlike the cached-vector cases, this branch passes a label from b_2.I for
                    // R.string.action_cancel as the second argument. It also passes a modifier
                    // built by c_2.k from Modifier.Companion and Dimens.iconPadding(), and uses
                    // 384 where those cases use 48.
                    s0.x1_2.b(a.a_2.G(), android.support.v4.media.session.b_2.I(R.string.action_cancel, composer), androidx.compose.foundation.layout.c_2.k(androidx.compose.ui.Modifier.Companion, app.theme.Dimens.iconPadding()), 0L, composer, 384, 8);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Passes the R.string.cd_share value from b_2.I as the label, with no
                    // modifier, and 0 where case 2 uses 48.
                    s0.x1_2.b(l7.r_2.E(), android.support.v4.media.session.b_2.I(R.string.cd_share, composer), null, 0L, composer, 0, 12);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The label here is a fixed literal rather than a resource, so it stays the
                    // same whatever the resources say. Cases 11 and 13 are identical to this one.
                    s0.x1_2.b(na.a_2.H(), "\u0415\u0449\u0451", null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Uses a literal instead of a resource id, and passes 6 where the resource
                    // cases pass 0. The default branch repeats this case exactly.
                    p5_2.b("Удалить", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Identical to case 9.
                    s0.x1_2.b(na.a_2.H(), "\u0415\u0449\u0451", null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // A fixed literal, with the same argument layout as case 10.
                    p5_2.b("Пожаловаться", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Identical to cases 9 and 11.
                    s0.x1_2.b(na.a_2.H(), "\u0415\u0449\u0451", null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            }
            case 14: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // A fixed literal, with the same argument layout as case 10.
                    p5_2.b("Редактировать", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Reached by id 15 and by any id a caller constructs outside 0 to 14.
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    p5_2.b("Удалить", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
