// Stand-in: the maker's MIDI event library (spelled lib.core.midi, core.audio.midi, app.modules.midi and midi.events in the code): a note-on; core.audio.midi spells it Note.
package lib.core.midi.event;

/** A note-on (status 0x9n). A velocity of 0 is kept as read; the chart turns it into a note-off. */
public class NoteStart extends TimedEvent {
    public NoteStart(long tick, long delta, int channel, int noteValue, int velocity) {
        super(tick, delta, channel, noteValue, velocity);
    }
}
