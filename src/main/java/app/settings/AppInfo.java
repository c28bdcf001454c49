/*
 * Immutable app settings: package name, store market, debug and rate flags, and version code.
 * Values are set on a mutable Builder, then build passes the Builder to the private constructor,
 * which copies its fields once. Later Builder changes do not affect an AppInfo already built.
 * Market pairs each store with a URL string and offers lookups by ordinal and by case-insensitive
 * name.
 */
package app.settings;

/**
 * Provides common App settings e.g. Android package, Android market Url and etc. Uses builder
 * <p>
 * pattern {@link Builder}. Example:
 * <p>
 * {@code AppInfo appInfo = new AppInfo.Builder("package.name")<br/>
 * .setMarket(Market.GOOGLE_PLAY)<br/>
 * .build();}<br/>
 */
public class AppInfo {

    private final String packageName;
    private final Market market;
    private final boolean debug;
    private final boolean rateEnabled;
    private final int versionCode;

    public String getPackageName() {
        return packageName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public boolean isRateEnabled() {
        return rateEnabled;
    }

    @Override
    public String toString() {
        // Joins the market enum name and the debug flag with no separator, so GOOGLE_PLAY and
        // false give GOOGLE_PLAYfalse.
        return market.toString() + debug;
    }

    /**
     * Builder for {@link AppInfo}
     */
    public static class Builder {
        /**
         * Defaults used when a setter is not called: market UNDEFINED, rating enabled, version
         * code 0.
         */
        private Market market = Market.UNDEFINED;
        private boolean debug = false;
        private boolean rateEnabled = true;
        private boolean verbose = false;
        private int versionCode = 0;
        private String description = "";
        private String packageName = "";

        /**
         * Package name to {@link AppInfo}
         * @param packageName Android app package name
         */
        public Builder(String packageName) {
            // Rejects an empty name with IllegalArgumentException. A null name fails on the
            // isEmpty call with NullPointerException.
            if (packageName.isEmpty()) throw new IllegalArgumentException("Package name can not be empty");
            this.packageName = packageName;
        }

        /**
         * Builds {@link AppInfo}
         * @return
         */
        public AppInfo build() {
            return new AppInfo(this);
        }

        public Builder setRateEnabled(boolean enabled) {
            this.rateEnabled = enabled;
            return this;
        }

        /**
         * Sets which market will be used to store application
         * @param market
         * @return
         */
        public Builder setMarket(Market market) {
            // Null is refused so the market that AppInfo copies is never null, which toString
            // relies on.
            if (market != null) {
                this.market = market;
            } else {
                throw new IllegalArgumentException("Market can not be null");
            }
            return this;
        }

        public Builder setVerbose(boolean verbose) {
            this.verbose = verbose;
            return this;
        }

        public Builder setVersionCode(int versionCode) {
            this.versionCode = versionCode;
            return this;
        }
    }

    /**
     * Android markets.
     */
    public enum Market {
        UNDEFINED(""),
        GOOGLE_PLAY("market://details?id="),
        AMAZON("amzn://apps/android?p="),
        SAMSUNG("samsungapps://ProductDetail/");

        private final String url;

        Market(final String url) {
            this.url = url;
        }

        /**
         * Looks up by ordinal: indices 0 to 3 map to UNDEFINED through SAMSUNG, so 1 gives
         * GOOGLE_PLAY. An index of 4 or -1 throws with the message that Market has only 4 values.
         */
        public static Market find(int index) {
            Market[] values = values();
            if (index >= 0 && index < values.length) {
                return values[index];
            } else {
                throw new IndexOutOfBoundsException("Market has only " + values.length + " values");
            }
        }

        public String getUrl() {
            return url;
        }

        /**
         * Matches the enum constant name ignoring case, so amazon or Amazon gives AMAZON. No
         * match, including null, throws IllegalArgumentException.
         */
        public static Market find(String name) {
            for (Market market : values()) {
                if (market.name().equalsIgnoreCase(name)) {
                    return market;
                }
            }
            throw new IllegalArgumentException("invalid Market name");
        }
    }

    private AppInfo(Builder builder) {
        if (builder == null) throw new IllegalArgumentException("Builder can not be null");

        this.packageName = builder.packageName;
        this.market = builder.market;
        this.debug = builder.debug;
        this.rateEnabled = builder.rateEnabled;
        this.versionCode = builder.versionCode;
    }
}
