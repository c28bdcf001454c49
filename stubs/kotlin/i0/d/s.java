// Stand-in: a renamed (obfuscated) spelling of the Kotlin standard library, handing on to kotlin-stdlib.
package kotlin.i0.d;

/** Lambda. */
public abstract class s<R> extends kotlin.jvm.internal.Lambda<R> {
    public s(int arity) {
        super(arity);
    }
}
