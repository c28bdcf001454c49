package links.firebase.preferences;

/**
 * Keeps when the PRO unlock of a link ends, in epoch milliseconds (0: none).
 */
public interface LinkPreferences {

    long getExpiryTime();

    void setExpiryTime(long expiryTime);

}
