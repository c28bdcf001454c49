/*
 * Declares three bindings: each binder, keyed by one token, receives a new d made from a second
 * token, the scope p.b and a factory taking an Activity. Unlike the q values in
 * MainScreenBindings, these are given no Fragment token.
 */
package com.dradario.guitar.di;

import f.f.a.a.h_2;
import f.f.a.a.g0.d;

import com.github.salomonbrys.kodein.android.p;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class SpecialOfferBindings extends Lambda implements Function1 {

    public static final SpecialOfferBindings INSTANCE = new SpecialOfferBindings();

    public final void configure(h_2.b $receiver) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        // Keyed by SpecialOfferPresenter; the factory returns SpecialOfferPurchasePresenter, the
        // type argument of SpecialOfferTokenA.
        h_2.b.b_2 presenterBinder = $receiver.a(new SpecialOfferTokenD(), null, null);
        p presenterScope = p.b;
        SpecialOfferScreenFactory screenFactory = SpecialOfferScreenFactory.INSTANCE;
        SpecialOfferTokenA purchaseToken = new SpecialOfferTokenA();
        presenterBinder.a(new d(purchaseToken, presenterScope, screenFactory));
        // Keyed by SpecialOfferModel, paired with the SpecialOfferModelImpl that
        // SpecialOfferPanelFactory builds.
        h_2.b.b_2 modelBinder = $receiver.a(new SpecialOfferTokenE(), null, null);
        p modelScope = p.b;
        SpecialOfferPanelFactory panelFactory = SpecialOfferPanelFactory.INSTANCE;
        SpecialOfferTokenB modelToken = new SpecialOfferTokenB();
        modelBinder.a(new d(modelToken, modelScope, panelFactory));
        // Both tokens here and the factory's result are OfferTextMapper.
        h_2.b.b_2 textMapperBinder = $receiver.a(new SpecialOfferTokenF(), null, null);
        p textMapperScope = p.b;
        SpecialOfferViewFactory viewFactory = SpecialOfferViewFactory.INSTANCE;
        SpecialOfferTokenC textMapperToken = new SpecialOfferTokenC();
        textMapperBinder.a(new d(textMapperToken, textMapperScope, viewFactory));
    }

    SpecialOfferBindings() {
        super(1);
    }

    /**
     * Casts to h_2.b, so any other argument throws ClassCastException.
     */
    @Override
    public Object invoke(Object obj) {
        configure((h_2.b) obj);
        return Unit.INSTANCE;
    }
}
