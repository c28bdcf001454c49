/*
 * Callback contract receiving event data and an integer status code.
 */
package app.events;

public interface EventListener {
    void onEvent(EventData data);
    void onStatus(int stats);
}
