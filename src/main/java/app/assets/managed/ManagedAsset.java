/*
 * Asset whose loading is delegated to a libGDX AssetManager, keyed by path and type. load() only
 * queues the file, so the manager must finish loading before getAsset is called. isLoaded asks the
 * manager each time and refreshes the loaded flag. dispose() unloads unless persistent is set.
 */
package app.assets.managed;

import app.assets.Asset;

import com.badlogic.gdx.assets.AssetManager;

public class ManagedAsset<T> extends Asset<T> {
    protected boolean persistent;
    private final AssetManager manager;

    public ManagedAsset(AssetManager manager, String name, Class<T> clazz) {
        super(name, clazz);
        this.manager = manager;
    }

    @Override
    public void load() {
        super.load();
        if (!isLoaded()) {
            // Queues the file only once it is no longer reported as loaded, so repeated calls do
            // not queue it again.
            manager.load(path, type);
        }
    }

    @Override
    public void unload() {
        super.unload();
        if (isLoaded()) {
            manager.unload(path);
        }
    }

    @Override
    public void dispose() {
        super.dispose();
        // Persistent assets stay in the manager across dispose and must be unloaded explicitly.
        if (!persistent) {
            unload();
        }
    }

    public boolean isLoaded() {
        // The flag mirrors the manager, so it stays correct after loads or unloads made elsewhere.
        loaded = manager.isLoaded(path);
        return loaded;
    }

    public T getAsset() {
        return manager.get(path, type);
    }
}
