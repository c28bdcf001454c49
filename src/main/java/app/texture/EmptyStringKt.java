/*
 * Supplies an empty string; the String companion argument is not used.
 */
package app.texture;

import kotlin.jvm.internal.StringCompanionObject;

public final class EmptyStringKt {
    public static final String empty(StringCompanionObject companion) {
        String empty = "";
        return empty;
    }
}
