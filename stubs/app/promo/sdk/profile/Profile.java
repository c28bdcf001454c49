// Stand-in: the maker's promo SDK (app.promo.sdk), which can't be had: what the SDK knows of the app install (its version code, for limits that reset on update).
package app.promo.sdk.profile;

public final class Profile {
    private final long versionCode;

    public Profile(long versionCode) {
        this.versionCode = versionCode;
    }

    public long getVersionCode() {
        return versionCode;
    }
}
