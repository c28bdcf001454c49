// Stand-in: a renamed (obfuscated) spelling of the Kotlin standard library, handing on to kotlin-stdlib.
package kotlin.c0;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.p;

/** MapsKt, taking the renamed pairs. */
public final class g0 {
    private g0() {
    }

    public static <K, V> Map<K, V> c(p<? extends K, ? extends V> pair) {
        return java.util.Collections.singletonMap(pair.c(), pair.d());
    }

    public static <K, V> Map<K, V> g() {
        return kotlin.collections.MapsKt.emptyMap();
    }

    @SafeVarargs
    public static <K, V> Map<K, V> j(p<? extends K, ? extends V>... pairs) {
        Map<K, V> map = new LinkedHashMap<>();
        for (p<? extends K, ? extends V> pair : pairs) {
            map.put(pair.c(), pair.d());
        }
        return map;
    }
}
