/*
 * Base for GuitarGame screens, holding the game's AssetManager and a CorrectedWidthViewport.
 * Subclasses report their loading state through isLoaded. They also receive a single onReady call
 * the first time input is set up, tracked by a flag that starts true. applyWorldSize copies a root
 * group's size into both the viewport and the static GameApp world size.
 */
package com.dradario.guitar;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.utils.viewport.Viewport;

import kotlin.jvm.internal.Intrinsics;
import lib.core.game.GameApp;
import app.screen.PreloadScreen;
import app.screen.model.GroupModel;
import com.dradario.core.ui.viewport.CorrectedWidthViewport;

public abstract class BaseScreen extends PreloadScreen<GuitarGame, CorrectedWidthViewport> {
    private final AssetManager assetManager;
    private boolean needsInit;

    public abstract boolean isLoaded();

    public BaseScreen(GuitarGame game) {
        super(game, new CorrectedWidthViewport());
        Intrinsics.checkNotNullParameter(game, "game");
        AssetManager assetManager2 = game.assetManager;
        // Construction fails if the game has no AssetManager yet, so it must exist before any
        // screen is created.
        Intrinsics.checkNotNull(assetManager2);
        this.assetManager = assetManager2;
        this.needsInit = true;
    }

    public final AssetManager getAssetManager() {
        return this.assetManager;
    }

    protected final boolean isInitPending() {
        return this.needsInit;
    }

    public final float getViewportHeight() {
        Viewport viewport = this.viewport;
        Intrinsics.checkNotNullExpressionValue(viewport, "viewport");
        return ((CorrectedWidthViewport) viewport).getWorldHeight();
    }

    public final float getViewportWidth() {
        Viewport viewport = this.viewport;
        Intrinsics.checkNotNullExpressionValue(viewport, "viewport");
        return ((CorrectedWidthViewport) viewport).getWorldWidth();
    }

    protected final void applyWorldSize(GroupModel root) {
        Intrinsics.checkNotNullParameter(root, "root");
        float width = root.getWidth();
        float height = root.getHeight();
        viewport.setWorldSize(width, height);
        // The GameApp world size is static and shared by all screens, so the last screen to call
        // this sets it. Example: a root of 1280 by 720 gives a viewport world of 1280 by 720 and
        // the same static values.
        GameApp.worldWidth = width;
        GameApp.worldHeight = height;
    }

    // Runs the one-time setup before the first input setup.
    @Override
    public void setupInput() {
        if (this.needsInit) {
            // The flag is cleared before onReady, so a setupInput call made from inside onReady
            // does not run onReady again.
            this.needsInit = false;
            onReady();
        }
        super.setupInput();
    }
}
