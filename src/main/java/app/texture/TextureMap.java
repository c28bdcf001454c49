/*
 * Raw HashMap standing in for libGDX Texture's managed texture map, keyed by Application with
 * texture Arrays as values. Each key-taking override lets through only null or Application keys
 * and answers any other key with null, false or the default. The view methods return the
 * underlying HashMap's live views.
 */
package app.texture;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Array;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

// Managed texture map that returns an empty array instead of null for unknown applications
final class TextureMap extends HashMap {
    public TextureMap() {}

    public boolean hasApplication(Application application) {
        return super.containsKey(application);
    }

    @Override
    public final boolean containsKey(Object key) {
        // A null key counts as allowed and goes on to the HashMap lookup; a String key, for
        // example, returns false without touching the map.
        return !(key != null ? key instanceof Application : true) ? false : this.hasApplication((Application) key);
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        // For Application or null keys, defaultValue must be an Array or null, since it is cast
        // before the lookup.
        return !(key != null ? key instanceof Application : true) ? defaultValue : this.getOrDefaultTextures((Application) key, (Array) defaultValue);
    }

    public boolean containsTextures(Array textures) {
        return super.containsValue(textures);
    }

    @Override
    public final boolean containsValue(Object value) {
        // Only Array values are searched, so containsValue(null) is false even if a null value was
        // stored.
        return value instanceof Array ? this.containsTextures((Array) value) : false;
    }

    public Array getOrDefaultTextures(Application application, Array defaultTextures) {
        return (Array) super.getOrDefault(application, defaultTextures);
    }

    public Set rawEntries() {
        return super.entrySet();
    }

    @Override
    public final Set<Map.Entry<Application, Array<Texture>>> entrySet() {
        return this.rawEntries();
    }

    public Set rawKeys() {
        return super.keySet();
    }

    @Override
    public final Set<Application> keySet() {
        return this.rawKeys();
    }

    public Array<Texture> getTextures(Application application) {
        Array<Texture> textures = (Array) super.get(application);
        // The empty Array is new on each call and is not stored, so adding to it leaves the map
        // unchanged; e.g. get(app) for an unseen app returns a size-0 Array.
        return textures == null ? new Array<>(0) : textures;
    }

    @Override
    public final Object get(Object key) {
        return !(key != null ? key instanceof Application : true) ? null : this.getTextures((Application) key);
    }

    public int count() {
        return super.size();
    }

    public Collection rawValues() {
        return super.values();
    }

    @Override
    public final Collection<Array<Texture>> values() {
        return this.rawValues();
    }

    public Array removeTextures(Application application) {
        return (Array) super.remove(application);
    }

    public boolean removeEntry(Application application, Array textures) {
        return super.remove(application, textures);
    }

    @Override
    public final Object remove(Object key) {
        return !(key != null ? key instanceof Application : true) ? null : this.removeTextures((Application) key);
    }

    @Override
    public final int size() {
        return this.count();
    }

    @Override
    public final boolean remove(Object key, Object value) {
        // Both checks must pass: a non-Array value, including null, returns false and removes
        // nothing.
        return !(key != null ? key instanceof Application : true) ? false : (value instanceof Array ? this.removeEntry((Application) key, (Array) value) : false);
    }

}
