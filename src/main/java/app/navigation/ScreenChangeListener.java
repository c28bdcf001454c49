/*
 * Callback through which a navigator reports a ScreenChange to registered observers.
 */
package app.navigation;

public interface ScreenChangeListener {

    void onScreenChanged(ScreenChange event);

}
