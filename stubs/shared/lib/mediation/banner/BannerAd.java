// Stand-in: the banner ad of the maker's mediation library (a MoPub banner view), which can't be had.
package shared.lib.mediation.banner;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import shared.lib.ads.core.Ad;
import shared.lib.ads.core.AdType;

/**
 * Its view is a stand-in banner ("Ad"), hidden until the manager shows the banner; it is added to
 * the container, when one is given.
 */
public final class BannerAd extends Ad {
    private final TextView view;

    public BannerAd(Activity activity, ViewGroup container) {
        super(activity, AdType.BANNER);
        view = new TextView(activity);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setVisibility(View.GONE);
        if (container != null) container.addView(view);
    }

    /** Kotlin's default-arguments form: bit 2 of mask leaves out the container. */
    public BannerAd(Activity activity, ViewGroup container, int mask, DefaultConstructorMarker marker) {
        this(activity, (mask & 2) != 0 ? null : container);
    }

    public View getView() {
        return view;
    }

    @Override
    protected void onOpened() {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void destroy() {
        super.destroy();
        view.setVisibility(View.GONE);
    }
}
