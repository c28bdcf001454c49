/*
 * Holds a chord's name, alternative name, root, mod and list of guitar strings as final fields,
 * with value equality across all five. A masked constructor fills a default (an empty string or an
 * empty list) for each flagged argument. The no-argument constructor and the companion's
 * emptyChord build on it. A chord with no strings reports isEmpty.
 */
package app.chords.model;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class Chord {

    /**
     * Shared instance used to reach emptyChord.
     */
    public static final ChordCompanion companion = new ChordCompanion(null);

    private final String name;
    private final String altName;
    private final String root;
    private final String mod;
    private final List<GuitarString> strings;


    public final String getName() {
        return this.name;
    }

    public final String getAltName() {
        return this.altName;
    }

    public final String getRoot() {
        return this.root;
    }

    public final String getMod() {
        return this.mod;
    }

    public final List<GuitarString> getStrings() {
        return this.strings;
    }


    public Chord(String name, String altName, String root, String mod, List<GuitarString> strings) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(altName, "altName");
        Intrinsics.checkNotNullParameter(root, "root");
        Intrinsics.checkNotNullParameter(mod, "mod");
        Intrinsics.checkNotNullParameter(strings, "strings");

        this.name = name;
        this.altName = altName;
        this.root = root;
        this.mod = mod;
        this.strings = strings;
    }

    public boolean equals(Object other) {
        // A non-Chord argument becomes null, which fails the name comparison first, so the method
        // returns false before that is dereferenced.
        Chord that = (Chord)(other instanceof Chord ? other : null);
        return Intrinsics.areEqual(this.name, that != null ? that.name : null) && Intrinsics.areEqual(this.altName, that.altName) && Intrinsics.areEqual(this.root, that.root) && Intrinsics.areEqual(this.mod, that.mod) && Intrinsics.areEqual(this.strings, that.strings);
    }

    public int hashCode() {
        return (((this.name.hashCode() * 31 + this.altName.hashCode()) * 31 + this.root.hashCode()) * 31 + this.mod.hashCode()) * 31 + this.strings.hashCode();
    }


    /**
     * True only when the strings list is empty; the names are ignored.
     */
    public final boolean isEmpty() {
        return this.strings.isEmpty();
    }

    // bits of mask select the default values
    public Chord(String name, String altName, String root, String mod, List strings, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : name, (mask & 2) != 0 ? "" : altName, (mask & 4) != 0 ? "" : root, (mask & 8) == 0 ? mod : "", (mask & 16) != 0 ? CollectionsKt.emptyList() : strings);
    }

    public Chord() {
        // Mask 31 sets all five bits, so every field defaults: four empty strings and an empty
        // list.
        this(null, null, null, null, null, 31, null);
    }

    public static final class ChordCompanion {
        private ChordCompanion() {}

        public final Chord emptyChord() {
            // Mask 30 leaves bit 1 clear, so the name stays "None" while the rest default, giving
            // a chord whose isEmpty is true.
            return new Chord("None", null, null, null, null, 30, null);
        }

        public ChordCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
