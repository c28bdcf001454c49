// Stand-in: the maker's MIDI event library (spelled lib.core.midi, core.audio.midi, app.modules.midi and midi.events in the code): a note-off.
package lib.core.midi.event;

/** A note-off (status 0x8n). It sorts before the note-ons of its tick. */
public class NoteEnd extends TimedEvent {
    public NoteEnd(long tick, long delta, int channel, int noteValue, int velocity) {
        super(tick, delta, channel, noteValue, velocity);
    }

    @Override
    protected int sortRank() {
        return 1;
    }
}
