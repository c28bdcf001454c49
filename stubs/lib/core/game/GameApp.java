// Stand-in: the maker's game library base (GameApp), which can't be had: a libGDX application that holds the asset manager, the screen switcher, the app config and the world size.
package lib.core.game;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;

import app.screen.ScreenSwitcher;
import app.settings.AppInfo;

/**
 * Runs the current screen of {@link #screenManager}. The asset manager is made in create, so
 * screens are made after it. A pause pauses the screen (its assets are unloaded and its stage
 * emptied); a resume resumes and shows it again, as a screen switch does.
 */
public abstract class GameApp implements ApplicationListener {
    /** The world size of the screens, set by the screen that lays out its stage. */
    public static float worldWidth = 1280f;
    public static float worldHeight = 720f;

    public final AppInfo appConfig;
    public AssetManager assetManager;
    public final ScreenSwitcher screenManager = new ScreenSwitcher();

    public GameApp(AppInfo appConfig, float worldWidth, float worldHeight) {
        this.appConfig = appConfig;
        GameApp.worldWidth = worldWidth;
        GameApp.worldHeight = worldHeight;
    }

    public abstract String getPackageName();

    @Override
    public void create() {
        assetManager = new AssetManager(new InternalFileHandleResolver());
    }

    @Override
    public void resize(int width, int height) {
        screenManager.resize(width, height);
    }

    @Override
    public void render() {
        screenManager.render(Gdx.graphics.getDeltaTime());
    }

    @Override
    public void pause() {
        screenManager.pause();
    }

    @Override
    public void resume() {
        screenManager.resume();
        screenManager.show();
        screenManager.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
    }

    @Override
    public final void dispose() {
        onDestroy();
    }

    /** Disposes the screen, then the assets. */
    protected void onDestroy() {
        screenManager.dispose();
        if (assetManager != null) {
            assetManager.dispose();
        }
    }
}
