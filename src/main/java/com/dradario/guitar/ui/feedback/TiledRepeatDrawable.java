/*
 * A TiledDrawable subclass that replaces both draw methods. The plain draw fills the rectangle
 * with whole copies of the region, then draws clipped copies along the right column and the top
 * row, plus a clipped corner. Clipping shrinks the texture coordinates by the leftover pixels
 * divided by the full texture size. The transformed draw repeats the region horizontally at its
 * natural height, stepping by the scaled width.
 */
package com.dradario.guitar.ui.feedback;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TiledDrawable;

public final class TiledRepeatDrawable extends TiledDrawable {

    public TiledRepeatDrawable(TextureRegionDrawable drawable) {
        super(drawable);
    }

    // Fills the area with whole tiles, then draws clipped tiles along the right column and the top row.
    @Override
    public void draw(Batch batch, float x, float y, float width, float height) {
        TextureRegion region = getRegion();
        float regionWidth = (float) region.getRegionWidth();
        float regionHeight = (float) region.getRegionHeight();
        // For example, width 250 and region width 100 give fullX 2 and remainingX 50.
        int fullX = (int) (width / regionWidth);
        int fullY = (int) (height / regionHeight);
        float remainingX = width - (regionWidth * (float) fullX);
        float remainingY = height - (regionHeight * (float) fullY);

        float startX = x;
        float startY = y;

        int row;
        // Despite its name, row counts columns here. Afterwards x is the right edge of the whole
        // tiles and y the top of the whole-tile rows, or the original y when fullX is 0.
        for(row = 0; row < fullX; ++row) {
            y = startY;

            for(int col = 0; col < fullY; ++col) {
                batch.draw(region, x, y, regionWidth, regionHeight);
                y += regionHeight;
            }

            x += regionWidth;
        }

        Texture texture = region.getTexture();
        float u = region.getU();
        float v2 = region.getV2();
        float u2;
        float v;

        float edgeY = startY;
        if (remainingX > 0f) {
            // Cuts the region's width down to remainingX pixels, converting pixels to texture
            // coordinates via the full texture width.
            u2 = u + remainingX / (float) texture.getWidth();
            v = region.getV();

            for(row = 0; row < fullY; ++row) {
                batch.draw(texture, x, edgeY, remainingX, regionHeight, u, v2, u2, v);
                edgeY += regionHeight;
            }

            // Top-right corner piece, clipped in both directions.
            if(remainingY > 0f) {
                v = v2 - remainingY / (float) texture.getHeight();
                batch.draw(texture, x, edgeY, remainingX, remainingY, u, v2, u2, v);
            }
        } else {
            // With no right column, the top row starts at the top of the whole tiles that the
            // first loop reached.
            edgeY = y;
        }

        // Partial top row spanning only the whole-tile columns. The corner was already drawn in
        // the right-column branch.
        if (remainingY > 0f) {
            u2 = region.getU2();
            v = v2 - remainingY / (float) texture.getHeight();
            float newX = startX;

            for(row = 0; row < fullX; ++row) {
                batch.draw(texture, newX, edgeY, regionWidth, remainingY, u, v2, u2, v);
                newX += regionWidth;
            }
        }

    }

    // Repeats the region horizontally only; the height is not tiled.
    @Override
    public void draw(Batch batch, float x, float y, float originX, float originY, float width, float height, float scaleX, float scaleY, float rotation) {
        TextureRegion region = getRegion();

        float regionWidth = (float) region.getRegionWidth();
        float regionHeight = (float) region.getRegionHeight();
        // Uses a loop bound of count inclusive, so count + 1 tiles are drawn. For example, width
        // 250 and region width 100 draw 3 tiles covering 300. scaleX changes the step but not the
        // count.
        int count = (int) (width / regionWidth);

        // The count is negative only when width / regionWidth is -1 or less, and then
        // nothing is drawn.
        if (count >= 0)
            for(int i = 0; i <= count; ++i) {
                batch.draw(region, x, y, originX, originY, regionWidth, regionHeight, scaleX, scaleY, rotation);
                x += regionWidth * scaleX;
            }
    }
}
