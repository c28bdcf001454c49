// Stand-in: a renamed (obfuscated) spelling of the Kotlin standard library, handing on to kotlin-stdlib.
package kotlin.i0.d;

/** PropertyReference1Impl. */
public class w extends kotlin.jvm.internal.PropertyReference1Impl implements kotlin.n0.l {
    public w(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
