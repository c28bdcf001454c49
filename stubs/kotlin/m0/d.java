// Stand-in: a renamed (obfuscated) spelling of the Kotlin standard library, handing on to kotlin-stdlib.
package kotlin.m0;

import kotlin.c0.d0;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntProgressionIterator;

/** IntRange (and the progressions made from it), iterating with the renamed IntIterator. */
public class d implements Iterable<Integer> {
    final IntProgression progression;

    public d(int start, int endInclusive) {
        this(IntProgression.Companion.fromClosedRange(start, endInclusive, 1));
    }

    d(IntProgression progression) {
        this.progression = progression;
    }

    /** contains */
    public boolean g(int value) {
        return progression.getStep() > 0
                ? value >= progression.getFirst() && value <= progression.getLast()
                : value <= progression.getFirst() && value >= progression.getLast();
    }

    @Override
    public d0 iterator() {
        IntProgressionIterator iterator = new IntProgressionIterator(progression.getFirst(), progression.getLast(), progression.getStep());
        return new d0() {
            @Override
            public boolean hasNext() {
                return iterator.hasNext();
            }

            @Override
            public int nextInt() {
                return iterator.nextInt();
            }
        };
    }
}
