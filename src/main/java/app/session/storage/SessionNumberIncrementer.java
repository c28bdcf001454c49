/*
 * Advances the stored session number and returns the new value.
 */
package app.session.storage;

public interface SessionNumberIncrementer {
    int nextSessionNumber();
}
