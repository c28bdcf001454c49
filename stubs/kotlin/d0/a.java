// Stand-in: a renamed (obfuscated) spelling of the Kotlin standard library, handing on to kotlin-stdlib.
package kotlin.d0;

/** ComparisonsKt. */
public final class a {
    private a() {
    }

    public static <T extends Comparable<?>> int a(T first, T second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(first, second);
    }
}
