/*
 * Backend AdSource drives: it checks availability, then loads or shows for an impression source.
 */
package ads.source.api;

public interface AdLoader {
    boolean isAvailable();
    void load(String impressionSource);
    void setEvents(AdEvents events);
    void show(String impressionSource);
}
