/*
 * Lists the three failure kinds AdSource passes to AdListener.onError.
 */
package ads.source;

public enum AdError {
    NO_FILL,
    VIDEO_ERROR,
    NETWORK_ERROR
}
