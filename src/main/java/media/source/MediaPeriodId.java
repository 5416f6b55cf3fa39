/*
 * Immutable identifier of a media period: a uid plus ad group index, ad index, window sequence
 * number and next ad group index, where -1 marks an int as unset. Equality and hashing use all
 * five fields.
 */
package media.source;

public final class MediaPeriodId {
    public final int adGroupIndex;
    public final int adIndex;
    public final Object periodUid;
    public final int nextAdGroupIndex;
    public final long windowSequenceNumber;

    public MediaPeriodId(Object obj) {
        // The window sequence number is -1 and every index is unset.
        this(-1L, obj);
    }

    /**
     * Returns this same instance when the uid already matches. periodUid must not be null here, or
     * equals throws.
     */
    public final MediaPeriodId withPeriodUid(Object obj) {
        if (this.periodUid.equals(obj)) {
            return this;
        }
        long windowSequenceNumber = this.windowSequenceNumber;
        int nextAdGroupIndex = this.nextAdGroupIndex;
        return new MediaPeriodId(obj, this.adGroupIndex, this.adIndex, windowSequenceNumber, nextAdGroupIndex);
    }

    public final boolean isAd() {
        // Only adGroupIndex is checked; adIndex is not consulted.
        return this.adGroupIndex != -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaPeriodId)) {
            return false;
        }
        MediaPeriodId mediaPeriodId = (MediaPeriodId) obj;
        return this.periodUid.equals(mediaPeriodId.periodUid) && this.adGroupIndex == mediaPeriodId.adGroupIndex && this.adIndex == mediaPeriodId.adIndex && this.windowSequenceNumber == mediaPeriodId.windowSequenceNumber && this.nextAdGroupIndex == mediaPeriodId.nextAdGroupIndex;
    }

    @Override
    public final int hashCode() {
        // A 31-based polynomial seeded with 17 (527 is 17 * 31). The long is truncated to its low
        // 32 bits, so ids differing only in the high bits collide, while equals still tells them
        // apart.
        return ((((((((this.periodUid.hashCode() + 527) * 31) + this.adGroupIndex) * 31) + this.adIndex) * 31) + ((int) this.windowSequenceNumber)) * 31) + this.nextAdGroupIndex;
    }

    public MediaPeriodId(long windowSequenceNumber, Object periodUid) {
        this(periodUid, -1, -1, windowSequenceNumber, -1);
    }

    /**
     * Content period with every ad index unset but the index of the next ad group recorded.
     */
    public MediaPeriodId(int nextAdGroupIndex, long windowSequenceNumber, Object periodUid) {
        this(periodUid, -1, -1, windowSequenceNumber, nextAdGroupIndex);
    }

    public MediaPeriodId(Object periodUid, int adGroupIndex, int adIndex, long windowSequenceNumber, int nextAdGroupIndex) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
        this.adIndex = adIndex;
        this.windowSequenceNumber = windowSequenceNumber;
        this.nextAdGroupIndex = nextAdGroupIndex;
    }
}
