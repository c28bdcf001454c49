// Stand-in: a renamed (obfuscated) spelling of the Kotlin standard library, handing on to kotlin-stdlib.
package kotlin.m0;

import kotlin.ranges.RangesKt;

/** RangesKt. */
public final class e_2 {
    private e_2() {
    }

    /** reversed */
    public static d h(d range) {
        return new d(RangesKt.reversed(range.progression));
    }

    /** until */
    public static d j(int from, int to) {
        return new d(RangesKt.until(from, to));
    }
}
