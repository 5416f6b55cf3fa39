package app.group.ui;

/**
 * Cached composable lambdas; the number is the group key, which must stay unique.
 */
public abstract class EmptyStateItem {
    public static final e1.a_2 firstItem = new e1.a_2(-1585715998, ContentComposable.groupTitleContent, false);
    public static final e1.a_2 secondItem = new e1.a_2(276028829, CommunityLabelContent.secondItemContent, false);
    public static final e1.a_2 thirdItem = new e1.a_2(-507686147, CommunityLabelContent.thirdItemContent, false);
    public static final e1.a_2 fourthItem = new e1.a_2(1010206775, CommunityLabelContent.fourthItemContent, false);
    public static final e1.a_2 fifthItem = new e1.a_2(-486407191, CommunityLabelContent.fifthItemContent, false);
    public static final e1.a_2 sixthItem = new e1.a_2(1602638992, CommunityLabelContent.sixthItemContent, false);
}
