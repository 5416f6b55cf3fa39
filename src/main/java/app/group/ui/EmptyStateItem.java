/*
 * Holds six static ComposableLambdaImpl singletons, each created once with a fixed key and false
 * around a shared content instance.
 */
package app.group.ui;

public abstract class EmptyStateItem {
    /**
     * The first item wraps the kind 0 ContentComposable, so it draws the cached share icon. The
     * other five wrap CommunityLabelContent members for edit, invite and block, plus the two
     * empty-list cases.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl firstItem = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1585715998, false, ContentComposable.groupTitleContent);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl secondItem = new androidx.compose.runtime.internal.ComposableLambdaImpl(276028829, false, CommunityLabelContent.editButton);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl thirdItem = new androidx.compose.runtime.internal.ComposableLambdaImpl(-507686147, false, CommunityLabelContent.inviteFriendsButton);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl fourthItem = new androidx.compose.runtime.internal.ComposableLambdaImpl(1010206775, false, CommunityLabelContent.blockButton);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl fifthItem = new androidx.compose.runtime.internal.ComposableLambdaImpl(-486407191, false, CommunityLabelContent.emptyListItem);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl sixthItem = new androidx.compose.runtime.internal.ComposableLambdaImpl(1602638992, false, CommunityLabelContent.noTopicsItem);
}
