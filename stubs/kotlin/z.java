// Stand-in: a renamed (obfuscated) spelling of the Kotlin standard library, handing on to kotlin-stdlib.
package kotlin;

/** Unit, as the renamed Java callers return it. */
public final class z {
    public static final z a = new z();

    private z() {
    }

    @Override
    public String toString() {
        return Unit.INSTANCE.toString();
    }
}
