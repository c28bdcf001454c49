/*
 * Plain mutable holder for an actor's layout and look: name, position, origin, scale, size,
 * rotation, padding, alignment, visibility and a color. It has no constructor, so every float
 * field starts at 0, the booleans start false and the strings start null until a setter runs. Most
 * fields have setters, but only some have getters.
 */
package app.screen.model;

public class ActorModel {
    private String name;
    private float x, y;
    /**
     * Pivot point, set one axis at a time through setOriginX and setOriginY.
     */
    private float originX,originY;
    /**
     * A scale left unset stays 0, not 1.
     */
    private float scaleX,scaleY;
    private float width,height;
    private float rotation;
    /**
     * Left and top padding share a line, and right padding is on its own line.
     */
    private float paddingLeft,paddingTop;
    private float paddingRight;
    /**
     * Kept as a raw int; nothing here reads or checks its bits.
     */
    private int align;
    private boolean correctable;
    /**
     * Starts false, so a model stays invisible until setVisible(true) is called.
     */
    private boolean visible;
    /**
     * Kept as text; this class never parses or checks it.
     */
    private String color;

    public float getHeight() {
        return height;
    }

    public float getPaddingLeft() {
        return paddingLeft;
    }

    public float getPaddingRight() {
        return paddingRight;
    }

    public float getPaddingTop() {
        return paddingTop;
    }

    public float getRotation() {
        return rotation;
    }

    public float getWidth() {
        return width;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public String getColor() {
        return color;
    }

    public String getName() {
        return name;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setPaddingLeft(float paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public void setPaddingRight(float paddingRight) {
        this.paddingRight = paddingRight;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void setPaddingTop(float paddingTop) {
        this.paddingTop = paddingTop;
    }

    public void setAlign(int align) {
        this.align = align;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginX(float originX) {
        this.originX = originX;
    }

    public void setOriginY(float originY) {
        this.originY = originY;
    }

    /**
     * Debug text listing most fields; rotation and the three padding values are not included.
     */
    @Override
    public String toString() {
        return "ActorModel{" +
                "name='" + name + '\'' +
                ", x=" + x +
                ", y=" + y +
                ", originX=" + originX +
                ", originY=" + originY +
                ", scaleX=" + scaleX +
                ", scaleY=" + scaleY +
                ", width=" + width +
                ", height=" + height +
                ", align=" + align +
                ", correctable=" + correctable +
                ", visible=" + visible +
                ", color=" + color +
                '}';
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }
}
