package app.audio;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The music player: every operation is addressed by a sound file's path. flush plays, load stops,
 * reset pauses, save resumes, remove unloads, contains tells whether the file is playing,
 * getFloatValue and getFloat give its position and length in seconds, and getOrPut plays it and
 * calls back when it ends.
 */
public interface Preferences2 {
    void flush(String name);

    float getFloat(String key);

    float getFloatValue(String key);

    void getOrPut(String key, Function0<Unit> callback);

    void load(String key);

    void remove(String key);

    void reset(String key);

    void save(String key);

    boolean contains(String key);

    void dispose();

    void putBoolean(String key, boolean value);

    void putDouble(String key, double value);

    void putFloat(String key, float value);

    /** Seeks the file to the given second. */
    void setVolume(String key, double seconds);

    /** Loads the file, from the app's assets when isAsset is set, else from its path. */
    void setLooping(String key, boolean isAsset);

    /** Sets the file's volume (0 to 1). */
    void fadeIn(String key, float volume);
}
