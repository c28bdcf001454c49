package app.screen;

import lib.core.game.GameApp;
import app.assets.Asset;
import com.badlogic.gdx.utils.viewport.Viewport;

/**
 * Simple screen implementation that loads / disposes all the assets
 * based on the good old pause / resume screens behaviour.
 *
 * @param <G>  the type of the main app.
 * @param <VP> type of the viewport.
 */
public abstract class PreloadScreen<G extends GameApp, VP extends Viewport> extends BaseScreen<G, VP> {

    protected Asset<?>[] assets;
    protected boolean loaded;

    public PreloadScreen(G game, VP viewport) {
        super(game, viewport);
    }

    /**
     * Forces all assets to finish loading.
     * Then calls {@link Asset#configure()} for all assets.
     */
    protected void onAssetsLoaded(Asset[] assets) {
        // Loading is finished before any configure call, so every asset is configured only after
        // all queued loads are done.
        game.assetManager.finishLoading();
        for (Asset asset : assets) {
            asset.configure();
        }

        loaded = true;
    }

    /**
     * Calls {@link Asset#load()} for each asset, then {@link #onAssetsLoaded(Asset[])}.
     */
    protected void loadAssets(Asset[] assets) {
        for (Asset asset : assets) {
            asset.load();
        }

        onAssetsLoaded(assets);
    }

    /**
     * Unloads (dispose) all assets.
     */
    protected void unloadAssets(Asset[] assets) {
        // The flag is cleared before disposing, so a dispose that throws still leaves the screen
        // marked unloaded for the next resume.
        loaded = false;

        for (Asset asset : assets) {
            asset.dispose();
        }
    }

    @Override
    public void pause() {
        super.pause();

        // The loaded flag keeps repeated pauses or resumes from disposing or loading the same
        // assets twice.
        if (loaded)
            unloadAssets(assets);
    }

    @Override
    public void resume() {
        // super.resume runs initScreen on the first call, and that fills assets. It must come
        // before loadAssets.
        super.resume();

        if (!loaded)
            loadAssets(assets);
    }

    @Override
    protected void initScreen() {
        super.initScreen();

        // This runs only when needsInit is set, which is normally once, so createAssets gives a
        // single array per screen.
        assets = createAssets();
    }

    protected abstract Asset[] createAssets();
}
