// Stand-in: the mediation SDK set-up of the maker's mediation library (MoPub with its mediated networks), which can't be had.
package shared.lib.mediation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import lib.core.ads.api.config.Track;

public interface NetworksConfig {
    /** Gathers the mediated networks' adapter configurations. */
    void prepare();

    /** Starts the SDK for the track's ad units; onInitialized runs on the main thread once it has started. */
    void initAds(Track track, Function0<Unit> onInitialized);

    /** Passes the user's ads consent (GDPR) to every mediated network. */
    void setConsent(boolean consent);
}
