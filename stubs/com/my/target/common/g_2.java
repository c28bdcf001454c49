// Stand-in: a renamed (obfuscated) spelling of myTarget's privacy settings (MyTargetPrivacy), which can't be had.
package com.my.target.common;

public final class g_2 {
    private g_2() {
    }

    /** setUserConsent: the stand-in network serves no ads, so the consent changes nothing. */
    public static void c(boolean consent) {
    }
}
