package ads.source.api;

/**
 * onPause does nothing by default. Subclasses must supply onStart and onFinish.
 */
public abstract class AdCallbackBase {
    public void onPause() { }
    public abstract void onStart();
    public abstract void onFinish();
}
