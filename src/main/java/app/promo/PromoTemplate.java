/*
 * Describes a promo template by id, name, slug, PromoType and its list of creatives; only the
 * creatives have a getter. Equality and hashing cover all five fields, and creative lists are
 * compared element by element in order.
 */
package app.promo;

import app.creative.Creative;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PromoTemplate {
    private final String id;
    private final String name;
    private final String slug;
    private final PromoType type;
    private final List<Creative> creatives;

    /**
     * Every argument must be non-null.
     */
    public PromoTemplate(String id, String name, String slug, PromoType type, List<? extends Creative> creatives) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(slug, "slug");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(creatives, "creatives");
        this.id = id;
        this.name = name;
        this.slug = slug;
        this.type = type;
        // The wildcard list is cast without copying, so getCreatives returns the same list object
        // the caller passed in.
        this.creatives = (List<Creative>) creatives;
    }


    public final List<Creative> getCreatives() {
        return this.creatives;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PromoTemplate) {
                PromoTemplate that = (PromoTemplate) o;
                if (Intrinsics.areEqual(this.id, that.id) && Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.slug, that.slug) && Intrinsics.areEqual(this.type, that.type) && Intrinsics.areEqual(this.creatives, that.creatives)) {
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
        // Uses the same 31-based fold over id, name, slug, type and creatives. creativesHash stays
        // 0 only when the list is null; an empty list contributes 1, the List.hashCode of an empty
        // list.
        int creativesHash = 0;
        String text = this.id;
        int hash = (text != null ? text.hashCode() : 0) * 31;
        text = this.name;
        int result = (hash + (text != null ? text.hashCode() : 0)) * 31;
        text = this.slug;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        PromoType promoType = this.type;
        result = (result + (promoType != null ? promoType.hashCode() : 0)) * 31;
        List<Creative> creativeList = this.creatives;
        if (creativeList != null) {
            creativesHash = creativeList.hashCode();
        }

        return result + creativesHash;
    }

    @Override
    public String toString() {
        return "PromoTemplate(id=" + this.id + ", name=" + this.name + ", slug=" + this.slug + ", type=" + this.type + ", creatives=" + this.creatives + ")";
    }

}
