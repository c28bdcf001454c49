// Stand-in: the maker's MIDI event library (spelled lib.core.midi, core.audio.midi, app.modules.midi and midi.events in the code): the end-of-track meta event.
package lib.core.midi.event.meta;

/** End of Track (0xFF 0x2F 0x00). It sorts after every other event of its tick. */
public class EndOfTrack extends MetaEvent {
    public EndOfTrack(long tick, long delta) {
        super(tick, delta);
    }

    @Override
    protected int sortRank() {
        return 3;
    }
}
