// Stand-in: the maker's MIDI event library (spelled lib.core.midi, core.audio.midi, app.modules.midi and midi.events in the code): the time signature meta event; core.audio.midi spells it TimeSignature.
package lib.core.midi.event.meta;

/** Time Signature (0xFF 0x58): numerator and denominator (the note value, e.g. 4 in 3/4). */
public class TimeSignatureEvent extends MetaEvent {
    private final int numerator;
    private final int denominator;

    /** 4/4 at tick 0, the signature a track has until it says otherwise. */
    public TimeSignatureEvent() {
        this(0L, 0L, 4, 4);
    }

    public TimeSignatureEvent(long tick, long delta, int numerator, int denominator) {
        super(tick, delta);
        this.numerator = numerator;
        this.denominator = denominator;
    }

    public int getNumerator() {
        return numerator;
    }

    public int getDenominator() {
        return denominator;
    }

    @Override
    protected int sortValue() {
        return 0x58;
    }
}
