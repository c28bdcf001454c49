// Stand-in: the maker's promo SDK (app.promo.sdk), which can't be had: how the promo pages behave: when their close button shows, the tap area and the close icon.
package app.promo.sdk.settings;

public final class PromoSettings {
    private final double closeTimeSeconds;
    private final int touchAreaDp;
    private final boolean closeIconFilled;
    private final int closeIconSizeDp;

    public PromoSettings(double closeTimeSeconds, int touchAreaDp, boolean closeIconFilled, int closeIconSizeDp) {
        this.closeTimeSeconds = closeTimeSeconds;
        this.touchAreaDp = touchAreaDp;
        this.closeIconFilled = closeIconFilled;
        this.closeIconSizeDp = closeIconSizeDp;
    }

    public double getCloseTimeSeconds() {
        return closeTimeSeconds;
    }

    public int getTouchAreaDp() {
        return touchAreaDp;
    }

    public boolean isCloseIconFilled() {
        return closeIconFilled;
    }

    public int getCloseIconSizeDp() {
        return closeIconSizeDp;
    }
}
