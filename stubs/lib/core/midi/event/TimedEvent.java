// Stand-in: the maker's MIDI event library (spelled lib.core.midi, core.audio.midi, app.modules.midi and midi.events in the code): a channel (note) event; core.audio.midi spells it ChannelEvent.
package lib.core.midi.event;

/**
 * A note message of one MIDI channel. The key number goes by three names in the code: the note
 * value, the note and the event id (the id the chart keys its notes by and the sound engine plays).
 */
public abstract class TimedEvent extends MidiEvent {
    private final int channel;
    private final int note;
    private final int eventId;
    private final int velocity;

    /** As read from a track. */
    protected TimedEvent(long tick, long delta, int channel, int noteValue, int velocity) {
        super(tick, delta);
        this.channel = channel;
        this.note = noteValue;
        this.eventId = noteValue;
        this.velocity = velocity;
    }

    /** As made by the game's chart; notes read from a file have the same note and event id. */
    protected TimedEvent(long tick, int channel, int note, int eventId, int velocity) {
        super(tick, 0L);
        this.channel = channel;
        this.note = note;
        this.eventId = eventId;
        this.velocity = velocity;
    }

    public int getChannel() {
        return channel;
    }

    public int getNoteValue() {
        return note;
    }

    public int getNote() {
        return note;
    }

    public int getEventId() {
        return eventId;
    }

    public int getVelocity() {
        return velocity;
    }

    @Override
    protected int sortValue() {
        return note;
    }
}
