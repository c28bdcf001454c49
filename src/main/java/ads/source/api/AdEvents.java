package ads.source.api;

/**
 * The outcome events of an ad source (AdLoader.setEvents): prepared and shown come on the way,
 * then one of success, closed, no fill, video error or network error.
 */
public interface AdEvents {
    void onPrepared();
    void onShown();
    void onSuccess();
    void onClosed();
    void onNoFill();
    void onVideoError();
    void onNetworkError();
}
