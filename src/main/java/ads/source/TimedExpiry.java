/*
 * Expiry of a given length, added to current epoch seconds when stored.
 */
package ads.source;

public final class TimedExpiry extends Expiry {
    public TimedExpiry(long value) {
        super(value);
    }
}
