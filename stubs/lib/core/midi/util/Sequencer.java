// Stand-in: the maker's MIDI event library (spelled lib.core.midi, core.audio.midi, app.modules.midi and midi.events in the code): the beat clock a player runs beside the tracks.
package lib.core.midi.util;

import lib.core.midi.event.MidiEvent;
import lib.core.midi.event.meta.TimeSignatureEvent;

/**
 * Counts ticks into beats of the current time signature; a player dispatches it as an event on
 * each beat.
 */
public class Sequencer extends MidiEvent {
    private final int resolution;
    private TimeSignatureEvent signature;
    private double beatTicks;
    private double elapsed;

    public Sequencer(TimeSignatureEvent signature, int resolution) {
        super(0L, 0L);
        this.resolution = resolution;
        setTimeSignature(signature);
    }

    /** Takes the new signature; its first beat starts here. */
    public void setTimeSignature(TimeSignatureEvent signature) {
        this.signature = signature;
        this.beatTicks = resolution * 4.0 / signature.getDenominator();
        this.elapsed = 0;
    }

    public int getNumerator() {
        return signature.getNumerator();
    }

    /** Moves the clock on by ticks; true when a beat has begun since the last call. */
    public boolean advance(double ticks) {
        elapsed += ticks;
        if (beatTicks <= 0 || elapsed < beatTicks) return false;
        elapsed %= beatTicks;
        return true;
    }
}
