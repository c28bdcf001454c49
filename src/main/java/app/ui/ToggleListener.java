/*
 * Callback reporting the new on or off state when a toggle changes.
 */
package app.ui;

public interface ToggleListener {
    void onToggled(boolean toggled);
}
