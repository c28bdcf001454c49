// Stand-in: the maker's MIDI event library (spelled lib.core.midi, core.audio.midi, app.modules.midi and midi.events in the code): the tempo meta event; core.audio.midi spells it Tempo, midi.events.notes spells it NoteOnEvent too.
package lib.core.midi.event.meta;

/** Set Tempo (0xFF 0x51): microseconds per quarter note. */
public class NoteOnEvent extends MetaEvent {
    private final int mpqn;

    public NoteOnEvent(long tick, long delta, int mpqn) {
        super(tick, delta);
        this.mpqn = mpqn;
    }

    public int getMpqn() {
        return mpqn;
    }

    public int getMicrosecondsPerQuarter() {
        return mpqn;
    }

    @Override
    protected int sortValue() {
        return 0x51;
    }
}
