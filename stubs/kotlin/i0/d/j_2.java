// Stand-in: a renamed (obfuscated) spelling of the Kotlin standard library, handing on to kotlin-stdlib.
package kotlin.i0.d;

/** DefaultConstructorMarker: only ever passed as null. */
public final class j_2 {
    private j_2() {
    }
}
