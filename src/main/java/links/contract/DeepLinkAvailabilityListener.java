/*
 * Callback told whether the link-granted unlock is currently active.
 */
package links.contract;

public interface DeepLinkAvailabilityListener {

    void onAvailabilityChanged(boolean available);

}
