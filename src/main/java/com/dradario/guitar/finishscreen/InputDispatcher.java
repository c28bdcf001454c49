/*
 * Forwards each libGDX touch event to the added adapters in the order they were added. Every touch
 * method returns true even when no adapter handled the event, including when there are no
 * adapters. Key and scroll events fall to InputAdapter's defaults and are not forwarded.
 */
package com.dradario.guitar.finishscreen;

import com.badlogic.gdx.InputAdapter;
import com.dradario.guitar.touch.TouchRouter;

import java.util.ArrayList;
import java.util.List;

public final class InputDispatcher extends InputAdapter {
    private final List<InputAdapter> adapters = new ArrayList<>();

    /**
     * There is no duplicate check, so an adapter added twice gets each event twice.
     */
    public final void addAdapter(InputAdapter adapter) {
        this.adapters.add(adapter);
    }

    // Stops at the first touch router that handles the event; other adapters never stop the loop.
    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // For example, with [plain, router returning true, other], the first two run and the third
        // is skipped.
        for (InputAdapter adapter : this.adapters) {
            boolean result = adapter.touchDown(screenX, screenY, pointer, button);
            if (adapter instanceof TouchRouter && result) {
                return true;
            }
        }

        return true;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        for (InputAdapter adapter : this.adapters) {
            boolean result = adapter.touchDragged(screenX, screenY, pointer);
            if (adapter instanceof TouchRouter && result) {
                return true;
            }
        }

        return true;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        for (InputAdapter adapter : this.adapters) {
            boolean result = adapter.touchUp(screenX, screenY, pointer, button);
            if (adapter instanceof TouchRouter && result) {
                return true;
            }
        }

        return true;
    }
}
