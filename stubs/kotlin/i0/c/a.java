// Stand-in: a renamed (obfuscated) spelling of the Kotlin standard library, handing on to kotlin-stdlib.
package kotlin.i0.c;

/** Function0. */
public interface a<R> extends kotlin.jvm.functions.Function0<R> {
}
