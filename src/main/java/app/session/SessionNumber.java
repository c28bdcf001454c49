/*
 * Immutable wrapper for an int session number with value equality. Two instances are equal when
 * their numbers match, the hash is the number itself, and toString shows it. The static Impl
 * helpers apply the same logic to a bare int.
 */
package app.session;

public final class SessionNumber {
    private final int number;

    private SessionNumber(int number) {
        this.number = number;
    }

    public final int getNumber() {
        return this.number;
    }

    @Override
    public boolean equals(Object other) {
        return SessionNumber.equalsImpl(this.number, other);
    }

    @Override
    public int hashCode() {
        return SessionNumber.hashCodeImpl(this.number);
    }

    @Override
    public String toString() {
        return SessionNumber.toStringImpl(this.number);
    }

    public static final SessionNumber of(int number) {
        return new SessionNumber(number);
    }

    /**
     * Returns the number unchanged; no range check is applied, so zero and negative numbers are
     * accepted.
     */
    public static int constructorImpl(int number) {
        return number;
    }

    /**
     * For example, SessionNumber.of(3) equals another of(3) but not an Integer holding 3.
     */
    public static boolean equalsImpl(int n, Object object) {
        return object instanceof SessionNumber && n == ((SessionNumber)object).getNumber();
    }

    public static int hashCodeImpl(int n) {
        return n;
    }

    public static String toStringImpl(int n) {
        return "SessionNumber(number=" + n + ")";
    }
}
