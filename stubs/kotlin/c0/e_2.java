// Stand-in: a renamed (obfuscated) spelling of the Kotlin standard library, handing on to kotlin-stdlib.
package kotlin.c0;

import java.util.List;
import kotlin.collections.ArraysKt;

/** ArraysKt. */
public final class e_2 {
    private e_2() {
    }

    public static <T> T E(T[] array, int index) {
        return ArraysKt.getOrNull(array, index);
    }

    public static <T> List<T> a0(T[] array) {
        return ArraysKt.toList(array);
    }
}
