/*
 * Comment request that carries a group id as a value object; equals and hashCode depend only on
 * groupId, so equal ids hash alike and match as keys.
 */
package app.deeplink;

/* ───────────── Concrete request types ───────────── */
public final class GroupId extends CommentRequest {
    public final int groupId;

    public GroupId(int groupId) {
        this.groupId = groupId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false rather than throwing.
        return (obj instanceof GroupId) && this.groupId == ((GroupId) obj).groupId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.groupId);
    }

    @Override
    public final String toString() {
        return "Group(groupId=" + this.groupId + ")";
    }
}
