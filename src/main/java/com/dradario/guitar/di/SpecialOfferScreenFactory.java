/*
 * Builds a SpecialOfferPurchasePresenter from six dependencies for the first d in
 * SpecialOfferBindings, next to SpecialOfferTokenA. Four are resolved through KodeinAwareKt.With
 * bound to the given Activity, each with its own Activity token. The other two are looked up on
 * $receiver.a() directly.
 */
package com.dradario.guitar.di;

import android.app.Activity;

import com.dradario.guitar.ui.specialoffer.SpecialOfferPurchasePresenter;

import f.f.a.a.h_2;
import com.github.salomonbrys.kodein.KodeinAwareKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SpecialOfferScreenFactory extends Lambda<SpecialOfferPurchasePresenter> implements Function2<h_2, Activity, SpecialOfferPurchasePresenter> {

    public static final SpecialOfferScreenFactory INSTANCE = new SpecialOfferScreenFactory();

    @Override
    public final SpecialOfferPurchasePresenter invoke(h_2 $receiver, Activity activity) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(activity, "it");
        // Argument order must match the constructor. Only the PromoCloseListener lookup passes a
        // string as Instance's tag, where every other With lookup passes null.
        return new SpecialOfferPurchasePresenter(KodeinAwareKt.Instance(KodeinAwareKt.With($receiver.a(), new ActivityTokenA(), activity), new PromoTokenA(), null), $receiver.a().b(new PromoTokenB(), null), KodeinAwareKt.Instance(KodeinAwareKt.With($receiver.a(), new ActivityTokenB(), activity), new PromoTokenC(), null), $receiver.a().b(new PromoTokenD(), null), KodeinAwareKt.Instance(KodeinAwareKt.With($receiver.a(), new ActivityTokenC(), activity), new PromoTokenE(), null), KodeinAwareKt.Instance(KodeinAwareKt.With($receiver.a(), new ActivityTokenD(), activity), new PromoTokenF(), "TAG_SPECIAL_OFFER_SCREEN_PROMO_CLOSE_HANDLER"));
    }

    SpecialOfferScreenFactory() {
        super(2);
    }
}
