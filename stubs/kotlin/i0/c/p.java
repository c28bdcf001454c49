// Stand-in: a renamed (obfuscated) spelling of the Kotlin standard library, handing on to kotlin-stdlib.
package kotlin.i0.c;

/** Function2. */
public interface p<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
