/*
 * Base for an item's expiry, a long read through getValue.
 */
package ads.source;

public abstract class Expiry {
    private final long value;

    Expiry(long value) {
        this.value = value;
    }

    public final long getValue() {
        return value;
    }
}
