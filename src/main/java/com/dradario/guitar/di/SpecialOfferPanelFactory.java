/*
 * Builds a SpecialOfferModelImpl from the ApiClient of PanelTokenA and the GamePreferences of
 * PanelTokenB; the Activity is only null-checked. SpecialOfferBindings pairs INSTANCE with
 * SpecialOfferTokenB.
 */
package com.dradario.guitar.di;

import android.app.Activity;

import com.dradario.guitar.ui.specialoffer.SpecialOfferModelImpl;

import f.f.a.a.h_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SpecialOfferPanelFactory extends Lambda<SpecialOfferModelImpl> implements Function2<h_2, Activity, SpecialOfferModelImpl> {

    public static final SpecialOfferPanelFactory INSTANCE = new SpecialOfferPanelFactory();

    @Override
    public final SpecialOfferModelImpl invoke(h_2 $receiver, Activity activity) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(activity, "it");
        // A new instance is made on each call, and both lookups pass null as b's second argument.
        return new SpecialOfferModelImpl($receiver.a().b(new PanelTokenA(), null), $receiver.a().b(new PanelTokenB(), null));
    }

    SpecialOfferPanelFactory() {
        super(2);
    }
}
