package ads.source.api;

/**
 * onOpened does nothing by default. Subclasses must supply onFinished (unlocked) and onClosed
 * (not unlocked).
 */
public abstract class AdCallbackBase {
    public void onOpened() { }
    public abstract void onFinished();
    public abstract void onClosed();
}
