/*
 * Draws small pieces of chat action UI, with one instance per action whose kind picks a branch in
 * invoke. Compose calls invoke with a Composer and a changed mask. Each branch either emits its
 * content or, when nothing changed and the composer is skipping, skips its group. Branches hand
 * either a vector icon to s0.x1_2.b or a label to p5_2.b, and labels come from string resources
 * via b_2.I or from literals. The more-options and group-add vectors are built from path data on
 * first use and kept in static fields, tb.b_2.b and y1.c_2.c, for later calls.
 */
package app.chat;

import com.brirevo.app.R;

import java.util.ArrayList;

import s0.p5_2;

/**
 * Implements Function2 so one instance can serve as a composable body: the first argument must be
 * a Composer and the second a Number, or the casts in invoke throw ClassCastException.
 */
public final class ChatActionContent implements kotlin.jvm.functions.Function2 {
    /**
     * Each constant is a shared instance with no state beyond kind; kinds 0 to 13 have their own
     * branch, and 14 together with any other value falls to the default branch.
     */
    public static final ChatActionContent REMOVE = new ChatActionContent(0);
    public static final ChatActionContent ATTACH_IMAGE = new ChatActionContent(1);
    public static final ChatActionContent COPY = new ChatActionContent(2);
    public static final ChatActionContent REPLY = new ChatActionContent(3);
    public static final ChatActionContent EDIT = new ChatActionContent(4);
    public static final ChatActionContent DELETE = new ChatActionContent(5);
    public static final ChatActionContent MORE = new ChatActionContent(6);
    public static final ChatActionContent RENAME = new ChatActionContent(7);
    public static final ChatActionContent PARTICIPANTS = new ChatActionContent(8);
    public static final ChatActionContent ADD_PARTICIPANTS = new ChatActionContent(9);
    public static final ChatActionContent LEAVE_CHAT = new ChatActionContent(10);
    public static final ChatActionContent REPORT = new ChatActionContent(11);
    public static final ChatActionContent DELETE_DIALOG = new ChatActionContent(12);
    public static final ChatActionContent SEARCH = new ChatActionContent(13);
    public static final ChatActionContent NEW_GROUP_CHAT = new ChatActionContent(14);
    /**
     * Set once in the constructor and read only by invoke; there is no range check, so new
     * ChatActionContent(99) draws the same as NEW_GROUP_CHAT.
     */
    public final int kind;

    public ChatActionContent(int i) {
        this.kind = i;
    }

    /**
     * The changed mask is unboxed before the switch, so a non-Number second argument fails before
     * any branch runs; every branch that completes returns Unit.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        int changed = ((Number) changedObj).intValue();
        int kind = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Every branch repeats the same skip test; for example changed 6 gives 6 & 3 = 2 and skips
        // when the composer is skipping, while changed 5 gives 1 and always draws.
        switch (kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                // The lowest two bits of changed being 2 means nothing changed, so when the
                // composer is also skipping, composer.skipToGroupEnd() skips this group instead of drawing it
                // again; any other bit pattern always draws.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // Uses the icon from a.a_2.G() with a literal description and a Modifier built
                    // by c_2.k from the companion and Dimens.iconPadding(); this is the only icon
                    // branch whose third argument is a Modifier rather than null.
                    s0.x1_2.b(a.a_2.G(), "Убрать", androidx.compose.foundation.layout.c_2.k(androidx.compose.ui.Modifier.Companion, app.theme.Dimens.iconPadding()), 0L, composer, 48, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // Same call shape as case 0 but with id.a_2.E(), no modifier, and 12 instead
                    // of 8 as the last argument.
                    s0.x1_2.b(id.a_2.E(), "Прикрепить изображение", null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // Cases 2 to 5 share this call and differ only in the resource id (chat_copy,
                    // chat_reply, chat_edit, chat_delete), which b_2.I receives together with the
                    // current composer.
                    p5_2.b(android.support.v4.media.session.b_2.I(R.string.chat_copy, composer), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    p5_2.b(android.support.v4.media.session.b_2.I(R.string.chat_reply, composer), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    p5_2.b(android.support.v4.media.session.b_2.I(R.string.chat_edit, composer), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    p5_2.b(android.support.v4.media.session.b_2.I(R.string.chat_delete, composer), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // The static cache is read first; the shown code writes it only with a fully
                    // built vector, so once any MORE branch has built it, every instance and
                    // recomposition reuses the same ImageVector.
                    androidx.compose.ui.graphics.vector.ImageVector moreVertIcon = tb.b_2.b;
                    // builds the icon once and caches it
                    if (moreVertIcon == null) {
                        // The builder comes from v1.d_2.invoke with the icon name and false; the
                        // path nodes below are handed to v1.d_2.a with this builder before build()
                        // is called.
                        androidx.compose.ui.graphics.vector.ImageVector.Builder builder = v1.d_2.invoke("Filled.MoreVert", false);
                        int fillType = androidx.compose.ui.graphics.vector.VectorKt.getDefaultFillType();
                        androidx.compose.ui.graphics.SolidColor fill = p1.NamesKt.v0_2(p1.v_2.b);
                        androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder();
                        // First dot: from (12,8) the four relative curves move by (2,-2), (-2,-2),
                        // (-2,2) and (2,2), passing (14,6), (12,4) and (10,6) and closing at
                        // (12,8), a circle of radius 2 around (12,6).
                        path.moveTo(12.0f, 8.0f);
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f);
                        path.reflectiveCurveToRelative(-2.0f, 0.9f, -2.0f, 2.0f);
                        path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f);
                        path.close();
                        // Second dot, traced from (12,10) through (10,12), (12,14) and (14,12): a
                        // radius-2 circle around (12,12).
                        path.moveTo(12.0f, 10.0f);
                        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f);
                        path.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f);
                        path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f);
                        path.close();
                        // Third dot uses the same moves from (12,16), giving a radius-2 circle
                        // around (12,18); the three centers sit 6 units apart on x = 12.
                        path.moveTo(12.0f, 16.0f);
                        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f);
                        path.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f);
                        path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f);
                        path.close();
                        v1.d_2.a(builder, path.getNodes(), fill);
                        moreVertIcon = builder.build();
                        // Written only after build() returns, so if building throws, the cache
                        // stays null and the next call builds again.
                        tb.b_2.b = moreVertIcon;
                    }
                    // The description comes from R.string.cd_more through b_2.I, and the vector
                    // passed is the same whether it was just built or read from the cache.
                    s0.x1_2.b(moreVertIcon, android.support.v4.media.session.b_2.I(R.string.cd_more, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // Cases 7 to 12 pass a literal label straight to p5_2.b instead of a resource
                    // lookup, with 6 in the argument slot where the resource branches pass 0.
                    p5_2.b("Переименовать", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    p5_2.b("Участники", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    p5_2.b("Добавить участников", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    p5_2.b("Выйти из чата", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    p5_2.b("Пожаловаться", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    p5_2.b("Удалить диалог", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // Icon branch like case 6 but with a ready-made vector from id.a_2.I() and the
                    // cd_search resource as its description, so nothing is built or cached here.
                    s0.x1_2.b(id.a_2.I(), android.support.v4.media.session.b_2.I(R.string.cd_search, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Reached by NEW_GROUP_CHAT (kind 14) and by any kind above 13 or below 0.
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // Uses its own static cache, y1.c_2.c, apart from the MORE icon's tb.b_2.b, so
                    // each icon is built on its own first use.
                    androidx.compose.ui.graphics.vector.ImageVector groupAddIcon = y1.c_2.c;
                    // builds the icon once and caches it
                    if (groupAddIcon == null) {
                        androidx.compose.ui.graphics.vector.ImageVector.Builder builder = v1.d_2.invoke("Outlined.GroupAdd", false);
                        int fillType = androidx.compose.ui.graphics.vector.VectorKt.getDefaultFillType();
                        androidx.compose.ui.graphics.SolidColor firstFill = p1.NamesKt.v0_2(p1.v_2.b);
                        androidx.compose.ui.graphics.vector.PathBuilder firstPath = new androidx.compose.ui.graphics.vector.PathBuilder();
                        // Plus sign: from (22,9), twelve straight edges of length 2 trace a cross
                        // whose vertical arm spans x 20 to 22, y 7 to 13 and whose horizontal arm
                        // spans x 18 to 24, y 9 to 11.
                        firstPath.moveTo(22.0f, 9.0f);
                        firstPath.lineToRelative(0.0f, -2.0f);
                        firstPath.lineToRelative(-2.0f, 0.0f);
                        firstPath.lineToRelative(0.0f, 2.0f);
                        firstPath.lineToRelative(-2.0f, 0.0f);
                        firstPath.lineToRelative(0.0f, 2.0f);
                        firstPath.lineToRelative(2.0f, 0.0f);
                        firstPath.lineToRelative(0.0f, 2.0f);
                        firstPath.lineToRelative(2.0f, 0.0f);
                        firstPath.lineToRelative(0.0f, -2.0f);
                        firstPath.lineToRelative(2.0f, 0.0f);
                        firstPath.lineToRelative(0.0f, -2.0f);
                        firstPath.close();
                        v1.d_2.a(builder, firstPath.getNodes(), firstFill);
                        androidx.compose.ui.graphics.SolidColor secondFill = p1.NamesKt.v0_2(p1.v_2.b);
                        androidx.compose.ui.graphics.vector.PathBuilder secondPath = new androidx.compose.ui.graphics.vector.PathBuilder();
                        // Two contours centered on (8,8): an outer circle of radius 4 starting at
                        // (8,12), and an inner circle of radius 2 starting at (8,6).
                        secondPath.moveTo(8.0f, 12.0f);
                        secondPath.curveToRelative(2.21f, 0.0f, 4.0f, -1.79f, 4.0f, -4.0f);
                        secondPath.reflectiveCurveToRelative(-1.79f, -4.0f, -4.0f, -4.0f);
                        secondPath.reflectiveCurveTo(4.0f, 5.79f, 4.0f, 8.0f);
                        secondPath.reflectiveCurveTo(5.79f, 12.0f, 8.0f, 12.0f);
                        secondPath.close();
                        secondPath.moveTo(8.0f, 6.0f);
                        secondPath.curveToRelative(1.1f, 0.0f, 2.0f, 0.9f, 2.0f, 2.0f);
                        secondPath.reflectiveCurveToRelative(-0.9f, 2.0f, -2.0f, 2.0f);
                        secondPath.reflectiveCurveTo(6.0f, 9.1f, 6.0f, 8.0f);
                        secondPath.reflectiveCurveTo(6.9f, 6.0f, 8.0f, 6.0f);
                        secondPath.close();
                        v1.d_2.a(builder, secondPath.getNodes(), secondFill);
                        androidx.compose.ui.graphics.SolidColor thirdFill = p1.NamesKt.v0_2(p1.v_2.b);
                        androidx.compose.ui.graphics.vector.PathBuilder thirdPath = new androidx.compose.ui.graphics.vector.PathBuilder();
                        // Body outline: from (8,13) a curve out to (0,17), down to y 20, 16 units
                        // across to (16,20), up to (16,17) and a curve back; the second contour
                        // runs from (14,18) to (2,18), up to y 17.01 and over curves back along
                        // the inner edge.
                        thirdPath.moveTo(8.0f, 13.0f);
                        thirdPath.curveToRelative(-2.67f, 0.0f, -8.0f, 1.34f, -8.0f, 4.0f);
                        thirdPath.verticalLineToRelative(3.0f);
                        thirdPath.horizontalLineToRelative(16.0f);
                        thirdPath.verticalLineToRelative(-3.0f);
                        thirdPath.curveTo(16.0f, 14.34f, 10.67f, 13.0f, 8.0f, 13.0f);
                        thirdPath.close();
                        thirdPath.moveTo(14.0f, 18.0f);
                        thirdPath.horizontalLineTo(2.0f);
                        thirdPath.verticalLineToRelative(-0.99f);
                        thirdPath.curveTo(2.2f, 16.29f, 5.3f, 15.0f, 8.0f, 15.0f);
                        thirdPath.reflectiveCurveToRelative(5.8f, 1.29f, 6.0f, 2.0f);
                        thirdPath.verticalLineTo(18.0f);
                        thirdPath.close();
                        v1.d_2.a(builder, thirdPath.getNodes(), thirdFill);
                        androidx.compose.ui.graphics.SolidColor fourthFill = p1.NamesKt.v0_2(p1.v_2.b);
                        // The last two contours are written as PathNode lists instead of through
                        // PathBuilder; both forms end as a node list passed to v1.d_2.a, and 32 is
                        // only the list's starting capacity.
                        ArrayList fourthNodes = new ArrayList<>(32);
                        fourthNodes.add(new androidx.compose.ui.graphics.vector.PathNode.MoveTo(12.51f, 4.05f));
                        fourthNodes.add(new androidx.compose.ui.graphics.vector.PathNode.CurveTo(13.43f, 5.11f, 14.0f, 6.49f, 14.0f, 8.0f));
                        fourthNodes.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeReflectiveCurveTo(-0.57f, 2.89f, -1.49f, 3.95f));
                        fourthNodes.add(new androidx.compose.ui.graphics.vector.PathNode.CurveTo(14.47f, 11.7f, 16.0f, 10.04f, 16.0f, 8.0f));
                        fourthNodes.add(new androidx.compose.ui.graphics.vector.PathNode.ReflectiveCurveTo(14.47f, 4.3f, 12.51f, 4.05f));
                        fourthNodes.add(androidx.compose.ui.graphics.vector.PathNode.Close.INSTANCE);
                        v1.d_2.a(builder, fourthNodes, fourthFill);
                        androidx.compose.ui.graphics.SolidColor fifthFill = p1.NamesKt.v0_2(p1.v_2.b);
                        ArrayList fifthNodes = new ArrayList<>(32);
                        // Right-hand piece: from (16.53,13.83) a curve to (18,17), down 3 to
                        // (18,20), across 2 to (20,20), up 3 to (20,17), and a curve back to the
                        // start.
                        fifthNodes.add(new androidx.compose.ui.graphics.vector.PathNode.MoveTo(16.53f, 13.83f));
                        fifthNodes.add(new androidx.compose.ui.graphics.vector.PathNode.CurveTo(17.42f, 14.66f, 18.0f, 15.7f, 18.0f, 17.0f));
                        fifthNodes.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeVerticalTo(3.0f));
                        fifthNodes.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeHorizontalTo(2.0f));
                        fifthNodes.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeVerticalTo(-3.0f));
                        fifthNodes.add(new androidx.compose.ui.graphics.vector.PathNode.CurveTo(20.0f, 15.55f, 18.41f, 14.49f, 16.53f, 13.83f));
                        fifthNodes.add(androidx.compose.ui.graphics.vector.PathNode.Close.INSTANCE);
                        v1.d_2.a(builder, fifthNodes, fifthFill);
                        groupAddIcon = builder.build();
                        y1.c_2.c = groupAddIcon;
                    }
                    // The literal string is the description here, with 48 in the same slot as
                    // cases 0 and 1, while the resource-described MORE and SEARCH icons pass 0.
                    s0.x1_2.b(groupAddIcon, "Новый групповой чат", null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
