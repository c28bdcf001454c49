package app.shared.core;

/**
 * The version code the app last stored, so a newer install can be told apart.
 */
public interface Preferences {
    int getLastVersionCode();

    void setLastVersionCode(int versionCode);
}
