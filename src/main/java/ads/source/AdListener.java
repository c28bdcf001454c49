/*
 * Callbacks a client receives from AdSource for one ad request's lifecycle.
 */
package ads.source;

public interface AdListener {
    void onError(AdError error);
    void onShown();
    void onClosed();
    void onPrepared();
    void onSuccess();
}
