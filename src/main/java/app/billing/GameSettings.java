package app.billing;

/**
 * The stored billing flags. Premium is the purchased flag or the multi-subscription flag.
 */
public interface GameSettings {

    boolean isPremium();

    void setInAppPurchased(boolean enabled);
    void setFakeSubscriptionUnlocked(boolean enabled);
    void setMultiSubscriptionPurchased(boolean enabled);
    boolean isFakeSubscriptionUnlocked();

}
