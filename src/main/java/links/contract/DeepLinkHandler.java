/*
 * Contract for handling incoming link intents and reporting availability changes to a listener.
 */
package links.contract;

import android.content.Intent;

public interface DeepLinkHandler {

    void handleIntent(Intent intent);

    void setAvailabilityListener(DeepLinkAvailabilityListener deepLinkAvailabilityListener);

}
