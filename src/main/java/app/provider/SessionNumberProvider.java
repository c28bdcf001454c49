package app.provider;

/**
 * The number of the current session.
 */
public interface SessionNumberProvider {
    int getSessionNumber();
}
