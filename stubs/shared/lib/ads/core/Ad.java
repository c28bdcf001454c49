// Stand-in: an ad unit of the maker's ad manager library (over MoPub), which can't be had.
package shared.lib.ads.core;

import android.app.Activity;

import java.util.Locale;

/**
 * One ad unit of an activity (a banner, an interstitial, a rewarded video). Its id is its kind;
 * the ad unit id comes from the Track the manager is given. The manager loads and shows it.
 */
public abstract class Ad {

    /** Where a load was asked from; a retry loads again with the same options. */
    public static final class Options {
        private final String placement;

        public Options(String placement) {
            this.placement = placement;
        }

        public String getPlacement() {
            return placement;
        }
    }

    private final Activity activity;
    private final AdType type;
    private String unitId = "";
    private boolean autoLoad;
    private Options options = new Options("");
    boolean loaded;
    boolean destroyed;

    protected Ad(Activity activity, AdType type) {
        this.activity = activity;
        this.type = type;
    }

    public final String getId() {
        return type.name().toLowerCase(Locale.ROOT);
    }

    public final AdType getType() {
        return type;
    }

    public final Options getOptions() {
        return options;
    }

    final void setOptions(Options options) {
        this.options = options;
    }

    protected final Activity getActivity() {
        return activity;
    }

    /** The ad unit id of the Track the manager was given, empty before. */
    public final String getUnitId() {
        return unitId;
    }

    final void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    /** With auto-load, the manager loads the next ad once this one has closed. */
    public final void setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }

    public final boolean getAutoLoad() {
        return autoLoad;
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
    }

    /** Called by the manager as the ad shows, runs to its end and closes. */
    protected void onOpened() {
    }

    protected void onCompleted() {
    }

    protected void onClosed() {
    }
}
