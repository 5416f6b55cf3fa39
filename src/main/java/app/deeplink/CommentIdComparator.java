/*
 * Orders CommentDto objects by comment id via AppUtils.compareNullable; arguments of any other
 * type fail the cast.
 */
package app.deeplink;

import com.brirevo.app.data.api.CommentDto;

import java.util.Comparator;

import app.ui3.AppUtils;

public final class CommentIdComparator implements Comparator {
    @Override
    public final int compare(Object t1, Object t2) {
        return AppUtils.compareNullable(
                ((CommentDto) t1).getCommentId(),
                ((CommentDto) t2).getCommentId());
    }
}
