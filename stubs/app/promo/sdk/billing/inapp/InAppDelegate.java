// Stand-in: the maker's promo SDK (app.promo.sdk), which can't be had: what the in-app module serves: the config's in-app products.
package app.promo.sdk.billing.inapp;

import app.inapp.InApp;

import java.util.List;

public interface InAppDelegate {
    List<InApp> getInApps();
}
