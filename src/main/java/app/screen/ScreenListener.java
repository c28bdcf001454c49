/*
 * Lifecycle callbacks, one for each dispose, hide, pause, resume and show step.
 */
package app.screen;

public interface ScreenListener {

    void onDispose();

    void onHide();

    void onPause();

    void onResume();

    void onShow();
}
