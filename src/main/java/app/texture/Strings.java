package app.texture;

public class Strings {
    /**
     * Returns true for null and for zero-length text; whitespace counts as content.
     */
    public static final boolean isNullOrEmpty(CharSequence chars) {
        return chars == null || chars.length() == 0;
    }
}
