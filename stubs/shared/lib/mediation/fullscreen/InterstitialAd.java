// Stand-in: the interstitial ad of the maker's mediation library (over MoPub), which can't be had.
package shared.lib.mediation.fullscreen;

import android.app.Activity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import shared.lib.ads.core.Ad;
import shared.lib.ads.core.AdType;

public final class InterstitialAd extends Ad {
    /** testing: the networks' test ads; the stand-in's ads are all stand-ins either way. */
    public InterstitialAd(Activity activity, boolean testing) {
        super(activity, AdType.INTERSTITIAL);
    }

    /** Kotlin's default-arguments form: bit 2 of mask leaves out testing (false). */
    public InterstitialAd(Activity activity, boolean testing, int mask, DefaultConstructorMarker marker) {
        this(activity, (mask & 2) == 0 && testing);
    }
}
