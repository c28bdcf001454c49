/*
 * Supplies a list of NoteGuitar values, each holding string notes.
 */
package app.notes;

import app.notes.model.NoteGuitar;

import java.util.List;

public interface NoteGuitarProvider {
    List<NoteGuitar> getNoteGuitars();
}
