package app.screen.textures;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;

/**
 * Makes textures of one filled shape in one color; the rest of the texture is transparent.
 */
public final class ShapeTextures {

    private ShapeTextures() {
    }

    /**
     * A circle filling a size x size texture; its radius is size / 2, e.g. 400 gives radius 200.
     */
    public static Texture createCircle(int size, Color color, Texture.TextureFilter filter) {
        Pixmap pixmap = new Pixmap(size, size, Pixmap.Format.RGBA8888);
        pixmap.setColor(color);
        pixmap.fillCircle(size / 2, size / 2, size / 2);
        return toTexture(pixmap, filter);
    }

    /** A width x height texture filled with the color. */
    public static Texture createRectangle(int width, int height, Color color, Texture.TextureFilter filter) {
        Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
        pixmap.setColor(color);
        pixmap.fill();
        return toTexture(pixmap, filter);
    }

    // The texture keeps its own copy of the pixels, so the pixmap is disposed here.
    private static Texture toTexture(Pixmap pixmap, Texture.TextureFilter filter) {
        Texture texture = new Texture(pixmap);
        texture.setFilter(filter, filter);
        pixmap.dispose();
        return texture;
    }
}
