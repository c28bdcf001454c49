// Stand-in: a renamed (obfuscated) spelling of the InMobi SDK's entry (InMobiSdk), which can't be had.
package com.inmobi.sdk;

import org.json.JSONObject;

public final class a {
    private a() {
    }

    /** updateGDPRConsent: the stand-in network serves no ads, so the consent changes nothing. */
    public static void l(JSONObject consent) {
    }
}
