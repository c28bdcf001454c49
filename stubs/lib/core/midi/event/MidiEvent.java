// Stand-in: the maker's MIDI event library (spelled lib.core.midi, core.audio.midi, app.modules.midi and midi.events in the code): the base of every track event.
package lib.core.midi.event;

import java.util.concurrent.atomic.AtomicLong;

/**
 * An event of a track: its absolute tick and the ticks since the event before it in the file.
 * Tracks keep events in a TreeSet, so the order is total: by tick, then meta events, note-offs, other
 * events and the end of track in that order, then by note value, then in the order the events were made. Two
 * distinct events never compare equal, so a chord's notes on one tick all stay in the set.
 */
public abstract class MidiEvent implements Comparable<MidiEvent> {
    private static final AtomicLong made = new AtomicLong();

    private final long serial = made.getAndIncrement();
    private long tick;
    private long delta;

    protected MidiEvent(long tick, long delta) {
        this.tick = tick;
        this.delta = delta;
    }

    public long getTick() {
        return tick;
    }

    /** Must not be called while the event is in a track's set. */
    public void setTick(long tick) {
        this.tick = tick;
    }

    public long getDelta() {
        return delta;
    }

    /** Place among the events of one tick: 0 meta, 1 note-off, 2 the rest, 3 end of track. */
    protected int sortRank() {
        return 2;
    }

    /** Place among the events of one tick and rank. */
    protected int sortValue() {
        return 0;
    }

    @Override
    public int compareTo(MidiEvent other) {
        if (this == other) return 0;
        int order = Long.compare(tick, other.tick);
        if (order == 0) order = Integer.compare(sortRank(), other.sortRank());
        if (order == 0) order = Integer.compare(sortValue(), other.sortValue());
        if (order == 0) order = Long.compare(serial, other.serial);
        return order;
    }
}
