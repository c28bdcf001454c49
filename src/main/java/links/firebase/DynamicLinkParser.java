/*
 * Works out a string that identifies where an incoming dynamic link came from. resolveLink prefers
 * the intent's data Uri as text. It falls back to a link id nested in the Firebase extensions
 * bundle.
 */
package links.firebase;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

public final class DynamicLinkParser {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {}

        /**
         * Walks extensions, then scionData, then dynamic_link_first_open, then
         * dynamic_link_link_id. A missing level at any step yields the empty string, so callers
         * never get null from here.
         */
        private final String extractFirstOpenLinkId(PendingDynamicLinkData firebaseData) {
            Bundle bundle = firebaseData.getExtensions();
            if (bundle != null) {
                Bundle scionData = bundle.getBundle("scionData");
                if (scionData != null) {
                    Bundle firstOpen = scionData.getBundle("dynamic_link_first_open");
                    if (firstOpen != null) {
                        String linkId = firstOpen.getString("dynamic_link_link_id");
                        if (linkId != null) {
                            return linkId;
                        }
                    }
                }
            }
            return "";
        }

        public final String resolveLink(Intent intent, PendingDynamicLinkData firebaseData) {
            Uri intentData = intent.getData();
            String link;
            if (intentData != null) {
                link = intentData.toString();
                // Any intent carrying a data Uri returns its text at this point. Only an intent
                // without data, such as a plain app launch, reaches the first-open link id.
                if (link != null) {
                    return link;
                }
            }
            link = extractFirstOpenLinkId(firebaseData);
            return link;
        }
    }
}
