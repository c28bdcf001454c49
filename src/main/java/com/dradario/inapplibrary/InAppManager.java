package com.dradario.inapplibrary;

import android.app.Application;
import android.content.Intent;

import com.dradario.inapplibrary.logging.InAppLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Sells the products through one store. Connecting starts at once: the store fills in the
 * products, a cancel left by CancelPurchaseActivity is carried out, then the init listener is
 * told. Purchases go to the store only once it has connected.
 */
public final class InAppManager<S extends Store> {

    private final S store;
    private final List<Product> products;
    private final InAppLogger logger;
    /**
     * Told of outcomes of a purchase that was started without a listener of its own.
     */
    private final PurchaseListener defaultListener;
    private final CancelHelper cancelHelper;
    private boolean connected;

    public InAppManager(Application application, S store, List<? extends Product> products, final InitListener initListener, InAppLogger logger, PurchaseListener defaultListener) {
        this.store = store;
        this.products = new ArrayList<>(products);
        this.logger = logger;
        this.defaultListener = defaultListener;
        this.cancelHelper = new CancelHelper(application);
        logger.log("connecting, " + this.products.size() + " products");
        store.connect(this.products, new InitListener() {
            @Override
            public void onInitialized() {
                finishCanceling();
                connected = true;
                InAppManager.this.logger.log("connected");
                initListener.onInitialized();
            }

            @Override
            public void onInitFailed(Throwable error) {
                InAppManager.this.logger.log("connection failed: " + error);
                initListener.onInitFailed(error);
            }
        });
    }

    /**
     * Gives up the owned products that CancelPurchaseActivity marked (one SKU or all), then forgets
     * the marks.
     */
    private void finishCanceling() {
        if (!cancelHelper.isCanceling()) {
            return;
        }
        boolean all = cancelHelper.isAllCanceled();
        for (Product product : products) {
            if (product.isPurchased() && (all || cancelHelper.isSkuCanceled(product.getSku()))) {
                store.consume(product);
                product.setPurchased(false);
                logger.log("canceled " + product.getSku());
            }
        }
        cancelHelper.clear();
    }

    /**
     * Starts the store's purchase flow. The source only names where the purchase was started, for
     * the log. Before the store has connected, the purchase fails with an IllegalStateException.
     */
    public void purchase(Product product, PurchaseListener listener, String source, String developerPayload) {
        final PurchaseListener target = listener != null ? listener : defaultListener;
        if (!connected) {
            target.onPurchaseFailed(product, new IllegalStateException("The store is not connected"));
            return;
        }
        logger.log("purchase " + product.getSku() + " from " + source);
        store.purchase(product, developerPayload, new PurchaseListener() {
            @Override
            public void onPurchased(Product purchased) {
                purchased.setPurchased(true);
                logger.log("purchased " + purchased.getSku());
                target.onPurchased(purchased);
            }

            @Override
            public void onPurchaseCanceled(Product canceled) {
                logger.log("purchase canceled " + canceled.getSku());
                target.onPurchaseCanceled(canceled);
            }

            @Override
            public void onPurchaseFailed(Product failed, Throwable error) {
                logger.log("purchase failed " + failed.getSku() + ": " + error);
                target.onPurchaseFailed(failed, error);
            }

            @Override
            public void onPurchaseRestored(Product restored) {
                restored.setPurchased(true);
                logger.log("purchase restored " + restored.getSku());
                target.onPurchaseRestored(restored);
            }

            @Override
            public void onPurchasePending(Product pending) {
                logger.log("purchase pending " + pending.getSku());
                target.onPurchasePending(pending);
            }
        });
    }

    /**
     * Returns true when the result belonged to the store's purchase flow.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return store.onActivityResult(requestCode, resultCode, data);
    }
}
