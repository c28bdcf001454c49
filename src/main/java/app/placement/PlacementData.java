/*
 * Holds the fields shared by every placement: identifiers, a PlacementType, and an event name with
 * optional event parameters. Equality and hashing cover all six fields, so two instances with the
 * same content behave as the same key in sets and maps.
 */
package app.placement;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class PlacementData {
    private final String id;
    private final String name;
    private final String slug;
    private final PlacementType type;
    private final String eventName;
    /**
     * The only field not checked for null. A null value is handled by equals, hashCode and
     * toString.
     */
    private final Map<String, String> eventParams;

    /**
     * Rejects a null id, name, slug, type or eventName, while eventParams may be null.
     */
    public PlacementData(String id, String name, String slug, PlacementType type, String eventName, Map<String, String> eventParams) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(slug, "slug");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        this.id = id;
        this.name = name;
        this.slug = slug;
        this.type = type;
        this.eventName = eventName;
        this.eventParams = eventParams;
    }

    public final String getId() {
        return this.id;
    }

    public final String getEventName() {
        return this.eventName;
    }

    public final Map<String, String> getEventParams() {
        return this.eventParams;
    }

    public final String getSlug() {
        return this.slug;
    }

    public final PlacementType getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PlacementData) {
                PlacementData that = (PlacementData) o;
                // Intrinsics.areEqual is null-safe equality, so two null eventParams compare
                // equal. The name field takes part even though it has no getter.
                if (Intrinsics.areEqual(this.id, that.id) && Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.slug, that.slug) && Intrinsics.areEqual(this.type, that.type) && Intrinsics.areEqual(this.eventName, that.eventName) && Intrinsics.areEqual(this.eventParams, that.eventParams)) {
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
        // Folds the fields in declaration order with multiplier 31:
        // ((((h(id)*31+h(name))*31+h(slug))*31+h(type))*31+h(eventName))*31+h(eventParams). A null
        // field counts as 0, so a null eventParams adds nothing in the last step, and int overflow
        // simply wraps.
        String text = this.id;
        int hash = (text != null ? text.hashCode() : 0) * 31;
        String nextText = this.name;
        int nextHash = (hash + (nextText != null ? nextText.hashCode() : 0)) * 31;
        nextText = this.slug;
        hash = (nextHash + (nextText != null ? nextText.hashCode() : 0)) * 31;
        PlacementType placementType = this.type;
        nextHash = (hash + (placementType != null ? placementType.hashCode() : 0)) * 31;
        text = this.eventName;
        hash = (nextHash + (text != null ? text.hashCode() : 0)) * 31;
        Map<String, String> params = this.eventParams;
        return hash + (params != null ? params.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PlacementData(id=" + this.id + ", name=" + this.name + ", slug=" + this.slug + ", type=" + this.type + ", eventName=" + this.eventName + ", eventParams=" + this.eventParams + ")";
    }
}
