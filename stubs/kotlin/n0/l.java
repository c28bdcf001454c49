// Stand-in: a renamed (obfuscated) spelling of the Kotlin standard library, handing on to kotlin-stdlib.
package kotlin.n0;

/** KProperty. */
public interface l<V> extends kotlin.reflect.KProperty<V> {
}
