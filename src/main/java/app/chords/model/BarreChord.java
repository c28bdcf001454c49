/*
 * Extends Chord with a list of barres. Each Barre spans strings start to end on one fret with one
 * finger. Both constructors pass an empty mod to Chord, and the second copies name, altName, root
 * and strings from an existing chord. Barre keeps start and end mutable through setters while fret
 * and finger stay fixed. Its equals, hashCode and toString cover all four fields.
 */
package app.chords.model;

import app.chords.model.GuitarString.Finger;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BarreChord extends Chord {
    /**
     * Kept as given, not copied; getBarres returns the same list.
     */
    private final List<Barre> barres;

    public BarreChord(String name, String altName, String root, List<GuitarString> strings, List<Barre> barres)

    {
        super(name, altName, root, "", strings);
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(altName, "altName");
        Intrinsics.checkNotNullParameter(root, "root");
        Intrinsics.checkNotNullParameter(strings, "strings");
        Intrinsics.checkNotNullParameter(barres, "barres");
        this.barres = barres;
    }

    /**
     * Copies the chord's fields through the main constructor, so the source chord's mod is dropped
     * in favour of an empty one.
     */
    public BarreChord(Chord chord, List<Barre> barres) {
        this(chord.getName(), chord.getAltName(), chord.getRoot(), chord.getStrings(), barres);
        Intrinsics.checkNotNullParameter(chord, "chord");
        Intrinsics.checkNotNullParameter(barres, "barres");


    }

    public final List<Barre> getBarres() {
        return barres;
    }

    public static final class Barre {
        private int start;
        private int end;
        private int fret;
        private Finger finger;

        public Barre(int start, int end, int fret, Finger finger) {
            Intrinsics.checkNotNullParameter(finger, "finger");
            this.start = start;
            this.end = end;
            this.fret = fret;
            this.finger = finger;
        }

        public final Finger getFinger() {
            return this.finger;
        }

        public final int getEnd() {
            return this.end;
        }

        public final int getStart() {
            return this.start;
        }

        /**
         * A barre is valid only when both start and end differ from -1, which is the value the
         * default constructor gives them; fret and finger are not checked.
         */
        public final boolean isValid() {
            return (start != -1 && end != -1);
        }

        public final void setStart(int value) {
            this.start = value;
        }

        public final void setEnd(int value) {
            this.end = value;
        }

        public final int getFret() {
            return fret;
        }

        /**
         * Passes mask 15, which sets all four bits, so every field takes its default: start, end
         * and fret become -1 and finger becomes ANY, which makes isValid false.
         */
        public Barre() {
            this(0,0,0,null,15,null);
        }

        // bits of mask select the default values
        public Barre(int start, int end, int fret, Finger finger, int mask, DefaultConstructorMarker marker) {
            // Each set bit replaces its argument: bit 1 start, bit 2 end, bit 4 fret, bit 8
            // finger. For example, mask 12 keeps start and end but sets fret to -1 and finger to
            // ANY.
            this((mask & 1) != 0 ? -1 : start, (mask & 2) != 0 ? -1 : end, (mask & 4) != 0 ? -1 : fret, (mask & 8) != 0 ? Finger.ANY : finger);
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Barre) {
                    Barre that = (Barre) other;
                    if (this.start == that.start && end == that.end && fret == that.fret && Intrinsics.areEqual(this.finger, that.finger)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public int hashCode() {
            int result = (((this.start * 31 + this.end) * 31 + this.fret) * 31);
            Finger finger = this.finger;
            return result + (finger != null ? finger.hashCode() : 0); }

        public String toString() {
            return "Barre(start=" + this.start + ", end=" + this.end + ", fret=" + this.fret + ", finger=" + this.finger + ")"; } }


}
