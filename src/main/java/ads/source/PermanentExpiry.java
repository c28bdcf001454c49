/*
 * Single shared expiry whose value -1 marks a record that never expires.
 */
package ads.source;

public final class PermanentExpiry extends Expiry {

    public static final PermanentExpiry instance = new PermanentExpiry();

    private PermanentExpiry() {
        super(-1);
    }
}
