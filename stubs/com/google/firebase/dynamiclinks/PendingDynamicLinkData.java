// Stand-in: Firebase Dynamic Links' link data (a service that can't be had): the link and its extensions.
package com.google.firebase.dynamiclinks;

import android.net.Uri;
import android.os.Bundle;

public class PendingDynamicLinkData {
    private final Uri link;
    private final Bundle extensions;

    public PendingDynamicLinkData(Uri link, Bundle extensions) {
        this.link = link;
        this.extensions = extensions;
    }

    public Uri getLink() {
        return link;
    }

    public Bundle getExtensions() {
        return extensions;
    }
}
