// Stand-in: the maker's UI kit viewport (CorrectedWidthViewport), which can't be had: a libGDX viewport that keeps the world height and corrects the width to the screen's shape.
package com.dradario.core.ui.viewport;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.glutils.HdpiUtils;
import com.badlogic.gdx.utils.viewport.Viewport;

/**
 * The world height always fills the screen. On a screen wider than the laid-out world the world
 * width grows to fill it; on a narrower one the world keeps its width and both sides are cut off
 * by {@link #sideOffset()}, so the visible world runs from sideOffset to worldWidth - sideOffset.
 * The correction is computed from the current screen whenever the world size is set, and again on
 * each update.
 */
public class CorrectedWidthViewport extends Viewport {
    private float layoutWidth;
    private float layoutHeight;
    private float sideOffset;

    public CorrectedWidthViewport() {
        setCamera(new OrthographicCamera());
    }

    @Override
    public void setWorldSize(float worldWidth, float worldHeight) {
        layoutWidth = worldWidth;
        layoutHeight = worldHeight;
        if (Gdx.graphics != null) {
            correct(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        } else {
            correct(0, 0);
        }
    }

    private void correct(int screenWidth, int screenHeight) {
        // Without a screen size, the world is shown as laid out.
        float visibleWidth = screenWidth > 0 && screenHeight > 0
                ? layoutHeight * screenWidth / screenHeight : layoutWidth;
        if (visibleWidth >= layoutWidth) {
            super.setWorldSize(visibleWidth, layoutHeight);
            sideOffset = 0f;
        } else {
            super.setWorldSize(layoutWidth, layoutHeight);
            sideOffset = (layoutWidth - visibleWidth) / 2f;
        }
    }

    @Override
    public void update(int screenWidth, int screenHeight, boolean centerCamera) {
        correct(screenWidth, screenHeight);
        setScreenBounds(0, 0, screenWidth, screenHeight);
        apply(centerCamera);
    }

    @Override
    public void apply(boolean centerCamera) {
        HdpiUtils.glViewport(getScreenX(), getScreenY(), getScreenWidth(), getScreenHeight());
        Camera camera = getCamera();
        camera.viewportWidth = getWorldWidth() - 2f * sideOffset;
        camera.viewportHeight = getWorldHeight();
        if (centerCamera) {
            camera.position.set(getWorldWidth() / 2f, getWorldHeight() / 2f, 0f);
        }
        camera.update();
    }

    /** The world width cut off at each side of the screen (0 when the screen is wide enough). */
    public float sideOffset() {
        return sideOffset;
    }
}
