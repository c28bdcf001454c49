/*
 * Builds an OfferTextMapper from the Context bound to ContextToken rather than from the passed
 * Activity, which is only null-checked. SpecialOfferBindings pairs INSTANCE with
 * SpecialOfferTokenC.
 */
package com.dradario.guitar.di;

import android.app.Activity;
import android.content.Context;

import com.dradario.guitar.ui.specialoffer.OfferTextMapper;

import f.f.a.a.h_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SpecialOfferViewFactory extends Lambda<OfferTextMapper> implements Function2<h_2, Activity, OfferTextMapper> {

    public static final SpecialOfferViewFactory INSTANCE = new SpecialOfferViewFactory();

    @Override
    public final OfferTextMapper invoke(h_2 $receiver, Activity activity) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(activity, "it");
        // Each call resolves the Context again and returns a new OfferTextMapper.
        Context context = $receiver.a().b(new ContextToken(), null);
        return new OfferTextMapper(context);
    }

    SpecialOfferViewFactory() {
        super(2);
    }
}
