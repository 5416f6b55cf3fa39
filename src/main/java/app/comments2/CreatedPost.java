/*
 * Post event carrying the id of a newly created post, compared and hashed by that id alone.
 */
package app.comments2;

public final class CreatedPost extends PostEvent {
    public final int postId;

    public CreatedPost(int postId) {
        this.postId = postId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null and other PostEvent types fail this check, so equals returns false for them.
        if (!(obj instanceof CreatedPost)) {
            return false;
        }
        return this.postId == ((CreatedPost) obj).postId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.postId);
    }

    @Override
    public final String toString() {
        return v2.p_2.c(this.postId, "Created(postId=", ")");
    }
}
