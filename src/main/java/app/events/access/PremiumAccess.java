package app.events.access;

/**
 * Whether the user has premium access.
 */
public interface PremiumAccess {

    boolean hasPremiumAccess();
}
