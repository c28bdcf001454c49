/*
 * Wraps a non-null list of string notes, with equality, hash code and text form taken from that
 * list alone.
 */
package app.notes.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NoteGuitar {
    private final List<String> stringNotes;

    public NoteGuitar(List<String> stringNotes) {
        Intrinsics.checkNotNullParameter(stringNotes, "stringNotes");
        // The list is stored as given, so if the caller later mutates it, the change shows through
        // getStringNotes and alters equality.
        this.stringNotes = stringNotes;
    }

    public final List<String> getStringNotes() {
        return this.stringNotes;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NoteGuitar) {
                NoteGuitar that = (NoteGuitar)other;
                if (Intrinsics.areEqual(this.stringNotes, that.stringNotes)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        List<String> notes = this.stringNotes;
        return notes != null ? notes.hashCode() : 0;
    }

    public String toString() {
        return "NoteGuitar(stringNotes=" + this.stringNotes + ")";
    }
}
