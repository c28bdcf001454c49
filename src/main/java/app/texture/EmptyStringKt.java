package app.texture;

import kotlin.i0.d.n0;

public final class EmptyStringKt {
    /**
     * Ignores companion, which may be null, and always returns the empty string.
     */
    public static final String empty(n0 companion) {
        String empty = "";
        return empty;
    }
}
