// Stand-in: a renamed (obfuscated) spelling of the Kotlin standard library, handing on to kotlin-stdlib.
package kotlin;

/** TuplesKt. */
public final class v {
    private v() {
    }

    public static <A, B> p<A, B> a(A first, B second) {
        return new p<>(first, second);
    }
}
