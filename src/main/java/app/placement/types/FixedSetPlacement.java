/*
 * Pairs a placement's PlacementData with a list of integer event numbers and exposes both through
 * getters. Equality, hashing and the text form cover both parts, delegating to PlacementData and
 * to the list.
 */
package app.placement.types;

import app.placement.PlacementData;
import app.placement.PlacementProvider;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FixedSetPlacement implements PlacementProvider {
    private final PlacementData data;
    private final List<Integer> eventNumbers;

    /**
     * Both arguments must be non-null. The list is stored as passed, so later changes the caller
     * makes to it show through getEventNumbers and alter the equals and hashCode results.
     */
    public FixedSetPlacement(PlacementData data, List<Integer> eventNumbers) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(eventNumbers, "eventNumbers");
        this.data = data;
        this.eventNumbers = eventNumbers;
    }

    @Override
    public PlacementData getData() {
        return this.data;
    }

    public final List<Integer> getEventNumbers() {
        return this.eventNumbers;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof FixedSetPlacement) {
                FixedSetPlacement that = (FixedSetPlacement) o;
                // List equality is order-sensitive, so event numbers [3, 5] and [5, 3] make two
                // placements unequal even when their data matches.
                if (Intrinsics.areEqual(this.getData(), that.getData()) && Intrinsics.areEqual(this.eventNumbers, that.eventNumbers)) {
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
        int hash = (placementData != null ? placementData.hashCode() : 0) * 31;
        List<Integer> numbers = this.eventNumbers;
        return hash + (numbers != null ? numbers.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "FixedSetPlacement(data=" + this.getData() + ", eventNumbers=" + this.eventNumbers + ")";
    }


}
