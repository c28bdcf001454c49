// Stand-in: a renamed (obfuscated) spelling of the Kotlin standard library, handing on to kotlin-stdlib.
package kotlin.p0;

import kotlin.text.StringsKt;

/** StringsKt. */
public final class k_2 {
    private k_2() {
    }

    public static boolean x(String string, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(string, suffix, ignoreCase);
    }

    public static String I(String string, String oldValue, String newValue, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.replace(string, oldValue, newValue, (mask & 4) == 0 && ignoreCase);
    }

    public static boolean K(String string, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(string, prefix, ignoreCase);
    }

    public static boolean M(String string, String prefix, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.startsWith(string, prefix, (mask & 2) == 0 && ignoreCase);
    }

    /** contains */
    public static boolean P(CharSequence string, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(string, other, ignoreCase);
    }

    public static Character Y0(CharSequence string) {
        return StringsKt.firstOrNull(string);
    }

    public static char a1(CharSequence string) {
        return StringsKt.last(string);
    }
}
