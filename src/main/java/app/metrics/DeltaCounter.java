/*
 * Value holder for a single int whose equals and hashCode depend only on count, so counters with
 * equal counts behave as the same map key.
 */
package app.metrics;

import app.ui.lambdas.SectionTitle;

public final class DeltaCounter {
    /**
     * count is mutable and hashCode follows it, so changing it while the counter sits in a
     * hash-based collection breaks lookups.
     */
    public int count;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeltaCounter)) {
            return false;
        }
        DeltaCounter counter = (DeltaCounter) other;
        return count == counter.count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(count);
    }

    @Override
    public final String toString() {
        return SectionTitle.appendField(new StringBuilder("DeltaCounter(count="), count, ')');
    }
}
