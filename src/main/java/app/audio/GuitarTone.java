/*
 * Enumerates six guitar tones, each with an id, a track number and a sound font name that maps to
 * an .sf2 file under sfx/; Companion looks a tone up by its track.
 */
package app.audio;

public enum GuitarTone {
    ACOUSTIC(1, 1, "acoustic"),
    CLEAN(2, 2, "clean"),
    CRUNCH(3, 3, "crunch"),
    DISTORTION(4, 4, "distortion"),
    ACOUSTIC_2(5, 5, "acoustic_02"),
    CRUNCH_2(6, 6, "crunch_02");

    public static final Companion Companion = new Companion();
    private static final String SF2_EXT = ".sf2";
    private static final String SF2_PATH = "sfx/";

    private final int id;
    private final int track;
    private final String soundFontName;

    GuitarTone(int id, int track, String soundFontName) {
        this.id = id;
        this.track = track;
        this.soundFontName = soundFontName;
    }

    public final int getId() {
        return id;
    }

    public final String getSf2Path() {
        // Builds the asset path, e.g. CRUNCH_2 gives sfx/crunch_02.sf2.
        return SF2_PATH + "" + soundFontName + SF2_EXT;
    }

    public final int getTrack() {
        return track;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Linear scan in declaration order that returns the first tone with that track, or null if
         * none: findByTrack(3) is CRUNCH, findByTrack(0) is null.
         */
        public final GuitarTone findByTrack(int track) {
            GuitarTone[] guitarToneArr = values();
            for (GuitarTone guitarTone : guitarToneArr) {
                if (guitarTone.getTrack() == track) {
                    return guitarTone;
                }
            }
            return null;
        }
    }
}
