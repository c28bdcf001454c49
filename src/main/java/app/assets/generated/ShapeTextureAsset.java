/*
 * Creates a filled circle or rectangle texture in code from a shape and a color. The shape's
 * toString() serves as the asset name, and checkExtension is turned off because no file backs it.
 * load() dispatches on the shape type to ShapeTextures, unload() and dispose() free the texture,
 * and getTexture() returns null until load() has run.
 */
package app.assets.generated;

import app.screen.textures.ShapeTextures;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Shape2D;

/**
 * Generates a circle or rectangle {@link Texture} asset filled with a color.
 *
 * @see Texture
 * @see GeneratedAsset
 */
public class ShapeTextureAsset extends GeneratedAsset<Texture> {
    private final Shape2D shape;
    private final Color color;
    private Texture texture;

    public ShapeTextureAsset(Circle circle, Color color) {
        this((Shape2D) circle, color);
    }

    public ShapeTextureAsset(Rectangle rectangle, Color color) {
        this((Shape2D) rectangle, color);
    }

    private ShapeTextureAsset(Shape2D shape, Color color) {
        // The base constructor calls checkExtension with this name, which is why the override
        // below does nothing.
        super(shape.toString(), Texture.class);
        this.shape = shape;
        this.color = color;
    }

    @Override
    protected void checkExtension(String name) {
        // the name comes from the shape, not from a file, so there is no extension to check
    }

    private void generateCircle(Circle circle, Color color) {
        // The diameter is truncated to whole pixels, so a radius of 10.6 gives a 21-pixel texture.
        texture = ShapeTextures.createCircle((int) (circle.radius * 2), color, Texture.TextureFilter.Linear);
        loaded = true;
    }

    private void generateRectangle(Rectangle rectangle, Color color) {
        // Width and height are truncated, so a 12.9 by 4.2 rectangle yields a 12 by 4 texture.
        texture = ShapeTextures.createRectangle((int) rectangle.width, (int) rectangle.height, color, Texture.TextureFilter.Linear);
        loaded = true;
    }

    @Override
    public void unload() {
        // Disposing only when isLoaded is true avoids calling dispose on a null texture.
        if (isLoaded()) {
            texture.dispose();
        }
        // Cleared even when nothing was loaded, so the asset always ends unloaded.
        texture = null;
        loaded = false;
    }

    @Override
    public void load() {
        if (shape instanceof Circle) {
            generateCircle((Circle) shape, color);
        } else if (shape instanceof Rectangle) {
            generateRectangle((Rectangle) shape, color);
        } else {
            // Only Circle and Rectangle are handled; the public constructors accept nothing else.
            throw new IllegalArgumentException("Invalid shape. Use #Circle or #Rectangle");
        }
    }

    @Override
    public void dispose() {
        unload();
    }

    @Override
    public boolean isLoaded() {
        // Requires both the flag and a texture, so a cleared texture reads as unloaded even if the
        // flag were stale.
        return loaded && texture != null;
    }

    public Texture getTexture() {
        return texture;
    }
}
