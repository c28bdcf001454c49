/*
 * Describes one string of a chord shape: the fret pressed, the finger used, the note name and how
 * it sounds. Fret and sound can be changed after construction through setters, while the note is
 * fixed, and all four fields take part in equals and hashCode. Finger maps each constant to a
 * number, with a companion that looks one up from numeric text. Sound distinguishes muted,
 * optional and regular strings, read through isMute and isOptional.
 */
package app.chords.model;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GuitarString {
    private int fret;
    private GuitarString.Finger finger;
    private final String note;
    private GuitarString.Sound sound;

    public GuitarString(int fret, GuitarString.Finger finger, String note, GuitarString.Sound sound) {
        Intrinsics.checkNotNullParameter(finger, "finger");
        Intrinsics.checkNotNullParameter(note, "note");
        Intrinsics.checkNotNullParameter(sound, "sound");
        this.fret = fret;
        this.finger = finger;
        this.note = note;
        this.sound = sound;
    }

    public enum Finger {
        ANY(-1),
        FIRST(1),
        SECOND(2),
        THIRD(3),
        FOURTH(4),
        FIFTH(5);

        /**
         * The number that fromNumber matches against; ANY carries -1, and FIRST to FIFTH carry 1
         * to 5.
         */
        private final int number;

        Finger(int number) {
            this.number = number;
        }

        public final int getNumber() {
            return this.number;
        }

        public static final class FingerCompanion {
            private FingerCompanion() {
            }

            /**
             * Parses the text for each constant compared and returns the first constant whose
             * number matches: "3" gives THIRD and "-1" gives ANY. Non-numeric text throws
             * NumberFormatException from Integer.parseInt, and a number with no constant, such as
             * "0" or "6", throws NoSuchElementException.
             */
            public final GuitarString.Finger fromNumber(String number) {
                Intrinsics.checkNotNullParameter(number, "number");
                GuitarString.Finger[] values = GuitarString.Finger.values();

                for (GuitarString.Finger it : values) {
                    if (it.getNumber() == Integer.parseInt(number)) {
                        return it;
                    }
                }

                throw new NoSuchElementException("Array contains no element matching the predicate.");
            }

            public FingerCompanion(DefaultConstructorMarker marker) {
                this();
            }
        }

        public static final GuitarString.Finger.FingerCompanion Companion = new GuitarString.Finger.FingerCompanion(null);

    }

    public enum Sound {
        MUTE,
        OPTIONAL,
        REGULAR;

        private Sound() {
        }
    }

    public final int getFret() {
        return this.fret;
    }

    public final GuitarString.Finger getFinger() {
        return this.finger;
    }

    public final String getNote() {
        return this.note;
    }

    public final GuitarString.Sound getSound() {
        return this.sound;
    }

    public final boolean isMute() {
        return this.sound == GuitarString.Sound.MUTE;
    }

    public final boolean isOptional() {
        return this.sound == GuitarString.Sound.OPTIONAL;
    }

    public final void setFret(int fret) {
        this.fret = fret;
    }

    public final void setSound(GuitarString.Sound sound) {
        Intrinsics.checkNotNullParameter(sound, "<set-?>");
        this.sound = sound;
    }

    // bits of mask select the default values
    public GuitarString(int fret, GuitarString.Finger finger, String note, GuitarString.Sound sound, int mask, DefaultConstructorMarker marker) {
       // Bit 1 defaults fret to -1, bit 2 finger to ANY, bit 4 note to an empty string and bit 8
       // sound to REGULAR.
       this((mask & 1) != 0 ? -1 : fret, (mask & 2) != 0 ? GuitarString.Finger.ANY : finger, (mask & 4) != 0 ? "" : note, (mask & 8) != 0 ? GuitarString.Sound.REGULAR : sound);
    }

    public GuitarString() {
        // Mask 15 defaults all four fields, giving fret -1, finger ANY, an empty note and REGULAR
        // sound.
        this(0, null, null, null, 15, null);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof GuitarString) {
                GuitarString that = (GuitarString)other;
                if (this.fret == that.fret && Intrinsics.areEqual(this.finger, that.finger) && Intrinsics.areEqual(this.note, that.note) && Intrinsics.areEqual(this.sound, that.sound)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Combines the four fields in declaration order with multiplier 31, matching the fields
        // compared in equals, so changing fret or sound through the setters changes the hash.
        int result = this.fret * 31;
        GuitarString.Finger finger = this.finger;
        int withFinger = (result + (finger != null ? finger.hashCode() : 0)) * 31;
        String note = this.note;
        result = (withFinger + (note != null ? note.hashCode() : 0)) * 31;
        GuitarString.Sound sound = this.sound;
        return result + (sound != null ? sound.hashCode() : 0);
    }

    public String toString() {
        return "GuitarString(fret=" + this.fret + ", finger=" + this.finger + ", note=" + this.note + ", sound=" + this.sound + ")";
    }
}
