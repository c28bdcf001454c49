/*
 * ActorModel that adds text settings: a font name, a font face and an integer font size.
 */
package app.screen.model;

public class LabelModel extends ActorModel {
    private String fontName;
    private String fontFace;
    /**
     * Stays 0 until setFontSize is called.
     */
    private int fontSize;

    public int getFontSize() {
        return fontSize;
    }

    public void setFontFace(String fontFace) {
        this.fontFace = fontFace;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    @Override
    public String toString() {
        return "LabelModel{" +
                "fontName='" + fontName + '\'' +
                ", fontFace='" + fontFace + '\'' +
                ", fontSize=" + fontSize +
                '}';
    }
}
