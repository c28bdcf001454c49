package app.chords;

import app.chords.model.Chord;
import app.chords.model.GuitarString;

import g.a.b;
import g.a.l;

import java.util.List;

public interface ChordRepository {
    l<List<Chord>> getChords();
    /**
     * The lookup is by string layout alone; name and root are not inputs.
     */
    l<Chord> findChord(List<GuitarString> strings);
    b saveChord(Chord chord);
}
