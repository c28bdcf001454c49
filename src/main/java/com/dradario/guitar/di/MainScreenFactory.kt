/*
 * Assembles a MainPresenter for one activity from objects Kodein resolves with that activity
 * curried in (for DataSourceTokenT2 and AdConfigProviderToken), a PurchaseFlow supplier, and six
 * values di.a().b returns for the other tokens. Once the presenter exists, the object resolved for
 * DataSourceTokenT2 receives an EventForwardingListener that links the presenter with the
 * EventListener from ProductStoreToken.
 */
package com.dradario.guitar.di

import android.app.Activity
import com.dradario.guitar.promo.transition.EventForwardingListener
import com.dradario.guitar.ui.main.MainPresenter
import com.dradario.moreapps.android.PurchaseFlow
import app.events.EventListener
import f.f.a.a.h_2
import com.github.salomonbrys.kodein.Instance
import com.github.salomonbrys.kodein.With

internal object MainScreenFactory : (h_2, Activity) -> MainPresenter {
    override fun invoke(di: h_2, activity: Activity): MainPresenter {
        val scope = di.a().With(ActivityTokenT2j(), activity).Instance(DataSourceTokenT2(), null)
        val store: EventListener = di.a().b(ProductStoreToken(), null)
        // The supplier resolves a PurchaseFlow each time it is invoked, not during this factory
        // call.
        val moreApps: () -> PurchaseFlow = MoreAppsProviderFactory(di, activity)
        val provider = di.a().With(ActivityTokenT2k(), activity).Instance(AdConfigProviderToken(), null)


        val presenter = MainPresenter(scope,
                di.a().b(SubscriptionTokenT2(), null),
                moreApps,
                di.a().b(NavigationTokenT2(), null),
                di.a().b(ScreenTokenT2(), null),
                di.a().b(AnalyticsTokenT2(), null),
                provider,
                di.a().b(RemoteConfigToken(), null),
                di.a().b(SoundBankToken(), null))
        // This step must follow construction, since EventForwardingListener takes the finished
        // presenter.
        scope.addListener(EventForwardingListener(presenter, store))

        return presenter
    }
}
