// Stand-in: a renamed (obfuscated) spelling of the Kotlin standard library, handing on to kotlin-stdlib.
package kotlin.i0.c;

/** Function1. */
public interface l<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
