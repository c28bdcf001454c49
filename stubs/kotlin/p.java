// Stand-in: a renamed (obfuscated) spelling of the Kotlin standard library, handing on to kotlin-stdlib.
package kotlin;

/** Pair. */
public final class p<A, B> implements java.io.Serializable {
    private final Pair<A, B> pair;

    public p(A first, B second) {
        this.pair = new Pair<>(first, second);
    }

    public A c() {
        return pair.getFirst();
    }

    public B d() {
        return pair.getSecond();
    }

    public Pair<A, B> toPair() {
        return pair;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof p && pair.equals(((p<?, ?>) other).pair);
    }

    @Override
    public int hashCode() {
        return pair.hashCode();
    }

    @Override
    public String toString() {
        return pair.toString();
    }
}
