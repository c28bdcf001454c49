package app.screen;

import lib.core.game.GameApp;
import app.screen.viewport.ViewportStage;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.viewport.Viewport;

/**
 * Screen base whose stage is built lazily on the first resume. The expected order is resume, then
 * show. Calling show first finds a null stage.
 */
public abstract class BaseScreen<G extends GameApp, VP extends Viewport> implements Screen {

    private ScreenListener listener;

    /**
     * The main Game this screen is registered to.
     */
    protected G game;
    /**
     * The stage used to draw / manipulate actors. Can be null until resume() is called.
     */
    protected ViewportStage stage;
    /**
     * Forces {@link #initScreen()} to be called in {@link #resume()}
     */
    protected boolean needsInit;
    /**
     * The multiplexer used to handle all inputs
     */
    protected InputMultiplexer inputMultiplexer;

    /**
     * The viewport used by this screen
     */
    protected VP viewport;

    /**
     * @param game     the game this screen is registered to
     * @param viewport the viewport to apply to the screen
     */
    public BaseScreen(G game, VP viewport) {
        this.viewport = viewport;
        this.game = game;
        // Stage creation and initScreen are deferred until the first resume.
        needsInit = true;

        inputMultiplexer = new InputMultiplexer();
    }

    public Stage getStage() {
        return stage;
    }

    /**
     * Creates the stage used by this screen, called on the first {@link #resume()}.
     */
    protected ViewportStage createStage(VP viewport) {
        return new ViewportStage<>(viewport);
    }

    @Override
    public void dispose() {
        if (stage != null) {
            stage.dispose();
        }

        if (listener != null) {
            listener.onDispose();
        }
    }

    @Override
    public void hide() {
        if (listener != null) {
            listener.onHide();
        }
    }

    /**
     * @return the [GameApp] instance this screen is registered to
     */
    public G getGame() {
        return game;
    }

    @Override
    public void pause() {
        if (stage != null) {
            // Clearing the stage removes its actors and root listeners, including the key listener
            // from resume. show must rebuild the actors and resume re-add the listener.
            stage.clear();
        }

        inputMultiplexer.clear();

        if (listener != null) {
            listener.onPause();
        }
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        if (stage != null) {
            stage.act(delta);
            stage.draw();
        }
    }

    @Override
    public void resize(int width, int height) {
        ViewportStage stg = stage;
        if (stg != null) {
            // true recenters the camera on every resize.
            stg.getViewport().update(width, height, true);
        }
    }

    @Override
    public void resume() {
        if (needsInit) {
            needsInit = false;
            // The stage is created before initScreen runs, so it is already set there.
            stage = createStage(viewport);
            initScreen();
        }

        // A new key listener is added on every resume. pause clears the previous one, so they
        // don't pile up.
        stage.addListener(new InputListener() {

            @Override
            public boolean keyDown(InputEvent event, int keyCode) {

                // Keys are ignored while the root is untouchable. setupInput makes it touchable
                // again.
                if (stage.getRoot().isTouchable()) {
                    switch (keyCode) {
                        case Keys.BACK:
                        // DEL is handled exactly like BACK.
                        case Keys.DEL:
                            if (onBackPressed())
                                return true;

                            break;
                        case Keys.MENU:
                            if (onMenuPressed()) {
                                return true;
                            }
                            break;
                    }
                }

                // Unhandled keys return false, so the event is not marked handled.
                return false;
            }
        });

        inputMultiplexer.addProcessor(stage);

        if (listener != null) {
            listener.onResume();
        }
    }

    @Override
    public void show() {
        // stage is null until the first resume, so show must not run before it.
        buildStage(stage);
        setupInput();
    }

    /**
     * Setup the screen as the main input processor.
     */
    public void setupInput() {
        Gdx.input.setInputProcessor(getInputMultiplexer());
        stage.getRoot().setTouchable(Touchable.enabled);

        if (listener != null) {
            listener.onShow();
        }
    }

    /**
     * @return the multiplexer used to handle all the game inputs (default one)
     */
    public InputMultiplexer getInputMultiplexer() {
        return inputMultiplexer;
    }

    /**
     * Fills the given stage with this screen's actors, called from {@link #show()}.
     */
    protected abstract void buildStage(Stage stage);

    /**
     * Called once the back or delete key was pressed
     *
     * @return if the back event was handled.
     */
    protected abstract boolean onBackPressed();

    /**
     * Called once the menu button was pressed
     *
     * @return true if the event was handled
     */
    protected boolean onMenuPressed() {
        return false;
    }

    protected void initScreen() {
    }

    protected void onReady() {
    }
}
