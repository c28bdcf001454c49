// Stand-in: a renamed (obfuscated) spelling of the Kotlin standard library, handing on to kotlin-stdlib.
package kotlin.i0.d;

/** StringCompanionObject: the receiver of extensions on String.Companion. */
public final class n0 {
    public static final n0 INSTANCE = new n0();

    private n0() {
    }
}
