/*
 * Pairs a placement's PlacementData with two integer event counts, a start count and a delta
 * count, and exposes each through a getter. Equality and hashing use the data plus both counts.
 */
package app.placement.types;

import app.placement.PlacementData;
import app.placement.PlacementProvider;

import kotlin.jvm.internal.Intrinsics;

public final class RepeatedPlacement implements PlacementProvider {
    private final PlacementData data;
    private final int startEventsCount;
    private final int deltaEventsCount;

    /**
     * Only data is null-checked. The counts are stored as given, with no range check, so zero or
     * negative values are accepted.
     */
    public RepeatedPlacement(PlacementData data, int startEventsCount, int deltaEventsCount) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
        this.startEventsCount = startEventsCount;
        this.deltaEventsCount = deltaEventsCount;
    }

    @Override
    public PlacementData getData() {
        return this.data;
    }

    public final int getDeltaEventsCount() {
        return this.deltaEventsCount;
    }

    public final int getStartEventsCount() {
        return this.startEventsCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof RepeatedPlacement) {
                RepeatedPlacement that = (RepeatedPlacement) o;
                if (Intrinsics.areEqual(this.getData(), that.getData()) && this.startEventsCount == that.startEventsCount && this.deltaEventsCount == that.deltaEventsCount) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        PlacementData placementData = this.getData();
        // Combines as (h(data)*31 + start)*31 + delta. For example, a data hash of 1, start 2 and
        // delta 3 give (31+2)*31+3 = 1026.
        return ((((placementData != null ? placementData.hashCode() : 0) * 31 + this.startEventsCount) * 31) + this.deltaEventsCount);
    }

    @Override
    public String toString() {
        return "RepeatedPlacement(data=" + this.getData() + ", startEventsCount=" + this.startEventsCount + ", deltaEventsCount=" + this.deltaEventsCount + ")";
    }

}
