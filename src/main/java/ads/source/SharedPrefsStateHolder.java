/*
 * Stores unlock records in one private SharedPreferences file as JSON maps from item name to
 * expiry, with one key per item class from keyFor. The first call loads the map for the class of
 * its item into an in-memory cache, and later calls read and edit that cache. Each change is
 * written back under the key of the current item's class. remove reports whether an item lacks an
 * active record and purges an expired one, add records a new expiry, and discard deletes the
 * record.
 */
package ads.source;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;
import java.util.Map;

import ads.source.api.AdMetadata;
import ads.source.api.Queue;

/*
  Base class that could be used in order to persist external ContentUnlocker-related state
 */
public class SharedPrefsStateHolder<T extends AdMetadata> implements Queue<T> {

    private SharedPreferences prefs;
    /**
     * Filled on the first remove, discard or add and not reloaded afterwards.
     */
    private Map<String, Long> cache;

    @SuppressWarnings("WeakerAccess")
    protected SharedPrefsStateHolder(Context context) {
        prefs = context.getSharedPreferences("ContentUnlocker2", Context.MODE_PRIVATE);
    }

    public static <T extends AdMetadata> Queue<T> create(Context context) {
        return new SharedPrefsStateHolder<T>(context);
    }

    /**
     * A missing key yields the empty-string default, which returns a new empty map without
     * parsing.
     */
    private HashMap<String, Long> readMap(String key) {
        Gson gson = new Gson();
        String json = prefs.getString(key, "");
        if (json.isEmpty()) {
            return new HashMap<String, Long>();
        }
        // noinspection unchecked
        return gson.fromJson(json, new TypeToken<HashMap<String, Long>>() {}.getType());
    }

    private Map<String, Long> getCache(T item) {
        Map<String, Long> cache = this.cache;
        if (cache != null) {
            return cache;
        }
        String key = keyFor(item.getClass());
        HashMap<String, Long> read = readMap(key);
        this.cache = new HashMap<>(read);
        return this.cache;
    }

    private void writeMap(String key, Map<String, Long> map) {
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(map);
        editor.putString(key, json);
        // apply writes in the background; the cache already holds the change, so later calls in
        // this process see it at once.
        editor.apply();
    }

    // An emptied map is written too, so that a discarded or expired last entry stays gone.
    private void save(T item, Map<String, Long> map) {
        writeMap(keyFor(item.getClass()), map);
    }

    /*
      Could be overridden in order to create custom key for accessing
      value within SharedPreferences
     */
    protected String keyFor(@NotNull Class<? extends AdMetadata> clazz) {
        return clazz.getName() + "_collection";
    }

    /**
     * Example: a record stored as 4600 returns false until the clock passes 4600 epoch seconds,
     * then is deleted and returns true; a record of -1 returns false on every call.
     */
    @Override
    public boolean remove(@NotNull T item) {
        Map<String, Long> map = getCache(item);

        // An empty map returns true at once, with no write.
        if (map.isEmpty()) { return true; }

        String name = item.getName();

        if (map.containsKey(name)) {
            long value = map.get(name);

            if (value == PermanentExpiry.instance.getValue()) {
                return false;
            } else if (value < System.currentTimeMillis() / 1000) {
                map.remove(name);
                save(item, map);
                return true;
            }
            return false;

        } else {
            return true;
        }
    }

    @Override
    public void discard(@NotNull T item) {
        Map<String, Long> map = getCache(item);
        map.remove(item.getName());
        save(item, map);
    }

    @Override
    public void add(@NotNull T item) {
        Map<String, Long> map = getCache(item);
        // The permanent -1 is stored unchanged; any other value counts as seconds from now, so
        // 3600 added at 1000 seconds is stored as 4600.
        long v = item.getUnit().getValue();
        if (v != PermanentExpiry.instance.getValue())
            v += System.currentTimeMillis() / 1000;
        map.put(item.getName(), v);
        save(item, map);
    }
}
