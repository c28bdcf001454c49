/*
 * Contract for any object that can supply a string key.
 */
package app.events;

public interface KeyProvider {
    String getKey();
}
