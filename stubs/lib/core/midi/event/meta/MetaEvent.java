// Stand-in: the maker's MIDI event library (spelled lib.core.midi, core.audio.midi, app.modules.midi and midi.events in the code): the base of the meta events kept from a track.
package lib.core.midi.event.meta;

import lib.core.midi.event.MidiEvent;

/** A meta event (0xFF type length data). Meta events sort first on their tick. */
public abstract class MetaEvent extends MidiEvent {
    protected MetaEvent(long tick, long delta) {
        super(tick, delta);
    }

    @Override
    protected int sortRank() {
        return 0;
    }
}
