/*
 * Chord record whose six fields are set once, with frets and fingers as string lists, plus value
 * equality, hashing and a readable toString. The constructor rejects any null argument, so every
 * getter returns non-null.
 */
package app.net.chords.dbo;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Модель аккорда БД
 *
 * @param full   название аккорда
 * @param root   корневой тон аккорда
 * @param mod    модификатор аккорда
 * @param frets  последовательность ладов
 * @param fingers последовательность кодов пальцев
 */
public final class ChordDbo {
    /**
     * Each argument is null-checked before any field is assigned; the two lists are stored as
     * given, not copied, so the caller's later changes show through the getters, equals and
     * hashCode.
     */
    public ChordDbo(String full, String root, String mod, String alt, List<String> frets, List<String> fingers) {
        Intrinsics.checkNotNullParameter(full, "full");
        Intrinsics.checkNotNullParameter(root, "root");
        Intrinsics.checkNotNullParameter(mod, "mod");
        Intrinsics.checkNotNullParameter(alt, "alt");
        Intrinsics.checkNotNullParameter(frets, "frets");
        Intrinsics.checkNotNullParameter(fingers, "fingers");

        this.full = full;
        this.root = root;
        this.mod = mod;
        this.alt = alt;
        this.frets = frets;
        this.fingers = fingers;
    }

    @NotNull
    private final String full;
    @NotNull
    private final String root;
    @NotNull
    private final String mod;
    @NotNull
    private final String alt;
    @NotNull
    private final List<String> frets;
    @NotNull
    private final List<String> fingers;

    @NotNull
    public final String getFull() {
        return this.full;
    }

    @NotNull
    public final String getRoot() {
        return this.root;
    }

    @NotNull
    public final String getMod() {
        return this.mod;
    }

    @NotNull
    public final String getAlt() {
        return this.alt;
    }

    @NotNull
    public final List<String> getFrets() {
        return this.frets;
    }

    @NotNull
    public final List<String> getFingers() {
        return this.fingers;
    }

    @Override
    public boolean equals(Object other) {
        // The same instance is equal; a null or non-ChordDbo argument is not; otherwise all six
        // fields must match, and the lists compare element by element in order, so frets [0, 2]
        // and [2, 0] differ.
        if (this != other) {
            if (other instanceof ChordDbo) {
                ChordDbo dbo = (ChordDbo) other;
                return Intrinsics.areEqual(full, dbo.full) && Intrinsics.areEqual(root, dbo.root) && Intrinsics.areEqual(mod, dbo.mod) && Intrinsics.areEqual(alt, dbo.alt) && Intrinsics.areEqual(frets, dbo.frets) && Intrinsics.areEqual(fingers, dbo.fingers);
            } else return false;
        } else return true;
    }

    @Override
    public int hashCode() {
        // Folds the six field hashes in declaration order as result * 31 + next with int
        // wraparound, so equal chords get equal hashes; the null branches yield 0, but the
        // constructor never lets a field be null.
        int result = full != null ? full.hashCode() : 0;
        result = result * 31 + (root != null ? root.hashCode() : 0);
        result = result * 31 + (mod != null ? mod.hashCode() : 0);
        result = result * 31 + (alt != null ? alt.hashCode() : 0);
        result = result * 31 + (frets != null ? frets.hashCode() : 0);
        result = result * 31 + (fingers != null ? fingers.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, e.g. ChordDbo(full=Am, root=A, mod=m, ...),
        // with the lists in their own toString form.
        return "ChordDbo(full=" + full + ", root=" + root + ", mod=" + mod + ", alt=" + alt + ", frets=" + frets
                + ", fingers=" + fingers + ")";
    }
}
