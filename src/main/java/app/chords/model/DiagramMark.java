/*
 * Lists two diagram marks, FINGER and NOTE, without extra data.
 */
package app.chords.model;

public enum DiagramMark {
    FINGER, NOTE;


    DiagramMark() {
    }
}
