// Stand-in: the maker's Google Play store for the in-app library (Google Play Billing can't be had): answers unpaid.
package app.store;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.dradario.inapplibrary.ActivityHolder;
import com.dradario.inapplibrary.InitListener;
import com.dradario.inapplibrary.Product;
import com.dradario.inapplibrary.PurchaseListener;
import com.dradario.inapplibrary.Store;

import java.text.NumberFormat;
import java.util.Collections;
import java.util.Currency;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Knows the products the promo config names, with their prices; unknown SKUs get no details. The
 * user owns nothing, and a purchase ends canceled (unpaid), unless a test has called
 * setPurchaseSucceeds(true): then purchases succeed and are owned until it is set back to false.
 * Answers on the main thread, as Play does. The licence key and the debug flag are not used.
 */
public class GooglePlayStore implements Store {

    private static final Map<String, Details> CATALOG = new LinkedHashMap<>();

    static {
        CATALOG.put("guitar.game.yearly.3dt", new Details("Guitar Premium (yearly)", 29.99f, true));
        CATALOG.put("guitar.game.monthly", new Details("Guitar Premium (monthly)", 4.99f, false));
        CATALOG.put("guitar.game.lifetime", new Details("Guitar Premium (lifetime)", 49.99f, false));
        CATALOG.put("fake_subscription", new Details("Guitar Premium (link)", 0f, false));
    }

    private static boolean purchaseSucceeds;
    private static final Set<String> OWNED = Collections.synchronizedSet(new HashSet<String>());

    private final ActivityHolder activityHolder;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public GooglePlayStore(Application application, String licenceKey, boolean debug, ActivityHolder activityHolder) {
        this.activityHolder = activityHolder;
    }

    /**
     * Test hook: true lets purchases succeed; false (the default) makes them end canceled and
     * forgets what was bought.
     */
    public static void setPurchaseSucceeds(boolean succeeds) {
        purchaseSucceeds = succeeds;
        if (!succeeds) {
            OWNED.clear();
        }
    }

    @Override
    public void connect(final List<? extends Product> products, final InitListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Product product : products) {
                    Details details = CATALOG.get(product.getSku());
                    if (details != null) {
                        product.setStoreDetails(details.name, details.formattedPrice(), details.amount, details.currency, details.trial);
                    }
                    product.setPurchased(OWNED.contains(product.getSku()));
                }
                listener.onInitialized();
            }
        });
    }

    @Override
    public void purchase(final Product product, String developerPayload, final PurchaseListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!CATALOG.containsKey(product.getSku())) {
                    listener.onPurchaseFailed(product, new IllegalArgumentException("Item unavailable: " + product.getSku()));
                } else if (activityHolder.getActivity() == null) {
                    // Play shows its purchase flow over an activity.
                    listener.onPurchaseFailed(product, new IllegalStateException("No activity to show the purchase flow"));
                } else if (purchaseSucceeds) {
                    OWNED.add(product.getSku());
                    listener.onPurchased(product);
                } else {
                    listener.onPurchaseCanceled(product);
                }
            }
        });
    }

    @Override
    public void consume(Product product) {
        OWNED.remove(product.getSku());
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    private static final class Details {
        final String name;
        final float amount;
        final String currency = "USD";
        final boolean trial;

        Details(String name, float amount, boolean trial) {
            this.name = name;
            this.amount = amount;
            this.trial = trial;
        }

        String formattedPrice() {
            NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
            format.setCurrency(Currency.getInstance(currency));
            return format.format(amount);
        }
    }
}
