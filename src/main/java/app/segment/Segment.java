/*
 * Holds a segment's id, name and slug, all of which must be non-null; only the slug can be read
 * through a getter. Equality, hashing and the text form use all three fields, so two segments with
 * equal slugs but different ids are not equal.
 */
package app.segment;

import kotlin.jvm.internal.Intrinsics;

public final class Segment {
    private final String id;
    private final String name;
    private final String slug;

    public Segment(String id, String name, String slug) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(slug, "slug");
        this.id = id;
        this.name = name;
        this.slug = slug;

    }

    public final String getSlug() {
        return this.slug;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Segment) {
                Segment that = (Segment) o;
                if (Intrinsics.areEqual(this.id, that.id) && Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.slug, that.slug)) {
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
        // Computes (h(id)*31 + h(name))*31 + h(slug), the same 31-based fold used by the other
        // value classes.
        String text = this.id;
        int hash = (text != null ? text.hashCode() : 0) * 31;
        text = this.name;
        hash = (hash + (text != null ? text.hashCode() : 0)) * 31;
        text = this.slug;
        return hash + (text != null ? text.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Segment(id=" + this.id + ", name=" + this.name + ", slug=" + this.slug + ")";
    }

}
