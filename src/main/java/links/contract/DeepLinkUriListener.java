/*
 * Callback that receives the Uri of each incoming non-unlock link.
 */
package links.contract;

import android.net.Uri;

public interface DeepLinkUriListener {

    void onUriReceived(Uri uri);

}
