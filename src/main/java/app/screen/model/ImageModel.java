/*
 * ActorModel that describes an image by a source string and an optional nine-patch. The nine-patch
 * has a flag and four int insets for left, right, top and bottom.
 */
package app.screen.model;

public class ImageModel extends ActorModel {
    private String source;
    private boolean ninepatch;
    /**
     * Nine-patch insets mark the border that keeps its size while the centre stretches. Each stays
     * 0 until its setter runs.
     */
    private int ninepatchLeft,ninepatchRight;
    private int ninepatchTop,ninepatchBottom;

    public int getNinepatchBottom() {
        return ninepatchBottom;
    }

    public int getNinepatchLeft() {
        return ninepatchLeft;
    }

    public int getNinepatchRight() {
        return ninepatchRight;
    }

    public int getNinepatchTop() {
        return ninepatchTop;
    }

    public String getSource() {
        return source;
    }

    public void setNinepatch(boolean ninepatch) {
        this.ninepatch = ninepatch;
    }

    public void setNinepatchBottom(int ninepatchBottom) {
        this.ninepatchBottom = ninepatchBottom;
    }

    public void setNinepatchLeft(int ninepatchLeft) {
        this.ninepatchLeft = ninepatchLeft;
    }

    public void setNinepatchRight(int ninepatchRight) {
        this.ninepatchRight = ninepatchRight;
    }

    public void setNinepatchTop(int ninepatchTop) {
        this.ninepatchTop = ninepatchTop;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Prints only the image-specific fields; inherited position, size and color are left out.
     */
    @Override
    public String toString() {
        return "ImageModel{" +
                "ninepatch=" + ninepatch +
                ", ninepatchLeft=" + ninepatchLeft +
                ", ninepatchRight=" + ninepatchRight +
                ", ninepatchTop=" + ninepatchTop +
                ", ninepatchBottom=" + ninepatchBottom +
                ", source='" + source + '\'' +
                '}';
    }
}
