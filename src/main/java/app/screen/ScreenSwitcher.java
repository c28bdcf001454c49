/*
 * Forwards each Screen lifecycle call to a single current screen; setScreen tears the old one down
 * with pause, hide and dispose before bringing the next one up. When no screen is current, every
 * forwarded call does nothing.
 */
package app.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;

/**
 * Tiny screen wrapper that allows to switch the current displayed screen by another one.
 */
public final class ScreenSwitcher implements Screen {

    private Screen current;

    /**
     * Order matters: in BaseScreen, resume creates the stage on first use and show builds into it,
     * so resume must come first. The resize pushes the current window size, since no resize event
     * arrives when screens swap. Passing null disposes the old screen and leaves nothing current.
     */
    public final void setScreen(Screen next) {
        if (current != null) {
            current.pause();
            current.hide();
            current.dispose();
        }

        if (next != null) {
            next.resume();
            next.show();
            next.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        }
        current = next;
    }

    @Override
    public void dispose() {
        // Clearing current afterwards keeps a later setScreen from pausing and disposing the same
        // screen a second time.
        if (current != null) {
            current.dispose();
        }
        current = null;
    }

    @Override
    public void hide() {
        if (current != null) {
            current.hide();
        }
    }

    @Override
    public void pause() {
        if (current != null) {
            current.pause();
        }
    }

    @Override
    public void render(float delta) {
        if (current != null) {
            current.render(delta);
        }
    }

    @Override
    public void resize(int width, int height) {
        if (current != null) {
            current.resize(width, height);
        }
    }

    @Override
    public void resume() {
        if (current != null) {
            current.resume();
        }
    }

    @Override
    public void show() {
        if (current != null) {
            current.show();
        }
    }
}
