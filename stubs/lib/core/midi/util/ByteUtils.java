// Stand-in: the maker's MIDI event library (spelled lib.core.midi, core.audio.midi, app.modules.midi and midi.events in the code): byte helpers and tick/time conversion.
package lib.core.midi.util;

/**
 * Times: mpqn is the tempo in microseconds per quarter note, resolution the ticks per quarter note.
 */
public final class ByteUtils {
    private ByteUtils() {
    }

    /** True when a and b hold the same count bytes from index start on. */
    public static boolean bytesEqual(byte[] a, byte[] b, int start, int count) {
        if (a == null || b == null || a.length < start + count || b.length < start + count) {
            return false;
        }
        for (int i = start; i < start + count; i++) {
            if (a[i] != b[i]) return false;
        }
        return true;
    }

    /** The unsigned big-endian number in count bytes of buffer from index start on. */
    public static int bytesToInt(byte[] buffer, int start, int count) {
        int value = 0;
        for (int i = start; i < start + count; i++) {
            value = (value << 8) | (buffer[i] & 0xFF);
        }
        return value;
    }

    /** Ticks (fractional) that pass in ms milliseconds. */
    public static double toBeats(long ms, int mpqn, int resolution) {
        return ms * 1000.0 * resolution / mpqn;
    }

    /** Whole ticks that pass in ms milliseconds, rounded. */
    public static long msToTicks(long ms, int mpqn, int resolution) {
        return Math.round(toBeats(ms, mpqn, resolution));
    }

    /** Milliseconds that ticks take, rounded. */
    public static long ticksToMs(long ticks, int mpqn, int resolution) {
        return Math.round(ticks * (mpqn / 1000.0) / resolution);
    }
}
