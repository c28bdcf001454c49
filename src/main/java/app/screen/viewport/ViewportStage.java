package app.screen.viewport;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.Viewport;

/**
 * A stage that keeps the type of the viewport it was made with, so screens get their own viewport
 * type back from {@link #getViewport()}.
 */
public class ViewportStage<VP extends Viewport> extends Stage {

    public ViewportStage(VP viewport) {
        super(viewport);
    }

    @SuppressWarnings("unchecked")
    @Override
    public VP getViewport() {
        return (VP) super.getViewport();
    }
}
