/*
 * Builds ShapeTextureAsset instances from a circle or a rectangle and a color. Each call creates a
 * new asset, passing the shape and color straight to its constructor.
 */
package com.dradario.guitar.ui.helpers;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Rectangle;

import app.assets.generated.ShapeTextureAsset;

/**
 * Helpers for generating shape textures.
 */
public final class ShapeTextureKt {

    public static ShapeTextureAsset circleTexture(Circle circle, Color color) {
        return new ShapeTextureAsset(circle, color);
    }

    public static ShapeTextureAsset rectangleTexture(Rectangle rectangle, Color color) {
        return new ShapeTextureAsset(rectangle, color);
    }
}
