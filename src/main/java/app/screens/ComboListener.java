package app.screens;

/**
 * Interface notifies that combo has been changed.
 */
public interface ComboListener {
    /**
     * Both values are given so the change can be computed.
     */
    void onComboChanged(int oldValue, int newValue);
}
