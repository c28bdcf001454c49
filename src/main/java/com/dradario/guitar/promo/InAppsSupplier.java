/*
 * A Kotlin no-argument function that builds the in-app product list from the promo config helper
 * each time it is invoked, so every call reflects what the helper returns at that moment.
 */
package com.dradario.guitar.promo;

import com.dradario.inapplibrary.InAppProduct;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import lib.common.promo.config.PromoConfigHelper;
import lib.common.promo.model.billing.inapp.items.InAppItem;

final class InAppsSupplier extends Lambda<List<InAppProduct>> implements Function0<List<InAppProduct>> {

    //region Properties
    final PromoConfigHelper configHelper;
    //endregion

    //region Lifecycle
    InAppsSupplier(PromoConfigHelper configHelper) {
        // 0 is the lambda's arity: invoke takes no arguments.
        super(0);
        this.configHelper = configHelper;
    }
    //endregion

    //region Getters
    @Override
    public final List<InAppProduct> invoke() {
        Iterable items = configHelper.getInApps();
        // Presizes the list to the collection's size, or to 10 when the iterable is not a
        // Collection. Each item becomes one product made of its id and value, in the same order.
        ArrayList<InAppProduct> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (InAppItem item : (Iterable<InAppItem>) items) {
            list.add(new InAppProduct(item.getId(), item.getValue()));
        }
        return list;
    }
    //endregion

}
