/*
 * Contract for a sound engine that loads instruments for a list of GuitarTone values, reporting
 * through an optional LoadCallback, and plays notes or chords on a numbered track with a tone and
 * velocity. AudioEngineDefaults lets a caller load instruments while leaving the callback out.
 */
package app.audio;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public interface AudioEngine {

    final class SingletonMarker {
        static final SingletonMarker instance = new SingletonMarker();

        private SingletonMarker() {
        }
    }

    static boolean begin() {
        SingletonMarker marker = SingletonMarker.instance;
        return true;
    }

    /**
     * Evaluating this interface constant calls begin, which reads SingletonMarker.instance and so
     * creates the marker; the value is always true.
     */
    boolean begun = begin();

    void dispose();

    void init();

    void loadInstruments(@NotNull List<? extends GuitarTone> tones, @Nullable LoadCallback callback);

    void playChord(int track, long chord, @NotNull GuitarTone tone, int velocity);

    void playNote(int track, @NotNull GuitarTone tone, int velocity);

    final class AudioEngineDefaults {
        public static void loadInstruments(@NotNull AudioEngine engine, List tones, LoadCallback callback, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: loadInstruments");
            } else {
                // Bit 2 of mask means the callback was left out: mask 2 turns it into null, mask 0
                // keeps it; a non-null obj throws before anything loads.
                if ((mask & 2) != 0) callback = null;
                engine.loadInstruments(tones, callback);
            }
        }
    }
}
