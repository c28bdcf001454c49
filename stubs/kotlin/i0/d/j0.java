// Stand-in: a renamed (obfuscated) spelling of the Kotlin standard library, handing on to kotlin-stdlib.
package kotlin.i0.d;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;

/** Reflection. */
public final class j0 {
    private j0() {
    }

    public static kotlin.reflect.KProperty1 f(PropertyReference1 property) {
        return Reflection.property1(property);
    }
}
