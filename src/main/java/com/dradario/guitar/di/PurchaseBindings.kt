/*
 * Registers purchase, settings, promo, ads, audio and screen types with a Kodein
 * dependency-injection builder. The caller passes the builder in, and each entry is a pair of
 * calls on it. The first call names the bound type (or leaves it out), gives an optional tag
 * string and null. The second call passes a wrapper that holds type tokens and a provider object.
 * A private helper adds two tagged promo handlers partway through, on the same builder.
 */
package com.dradario.guitar.di

import android.app.Activity
import com.github.salomonbrys.kodein.TypeReference
import com.github.salomonbrys.kodein.android.p
import f.f.a.a.g0.d
import f.f.a.a.g0.q
import f.f.a.a.g0.r
import f.f.a.a.h_2.b

/**
 * A stateless singleton: both functions act only on the builder argument, so configure can be
 * called for any builder without setup.
 */
object PurchaseBindings {

    // q: scoped to p.b with a context token and a bound-type token; d: scoped to p.b; r: unscoped.
    fun configure(builder: b) {
        // Inside apply the builder is the receiver, so every bare a(...) and c(...) below is a
        // call on builder, and the later this is the builder itself.
        builder.apply {
            // Each entry names its bound type twice, once in the outer call and once in the
            // wrapper. Anonymous TypeReference subclasses keep generic arguments such as
            // ConfigurationService<SettingsConfig> at runtime, which a plain class literal cannot.
            a(object : TypeReference<PurchaseService>() {}, null, null)
                .a(q(object : TypeReference<Activity>() {}, object : TypeReference<PurchaseService>() {}, p.b, EngineFactory))
            a(object : TypeReference<SettingsConfig>() {}, null, null)
                .a(d(object : TypeReference<SettingsConfig>() {}, p.b, SettingsModuleFactory))
            // Here c gets only two nulls and no type token, so
            // ConfigurationService<SettingsConfig> is named only inside the wrapper. The same
            // untyped form is used for PromoPopupHandler and PromoNavigator below.
            c(null, null)
                .a(q(object : TypeReference<Activity>() {}, object : TypeReference<ConfigurationService<SettingsConfig>>() {}, p.b, SettingsStoreFactory))
            // SettingsStore is supplied by SubscriptionConfigProvider. SettingsStoreFactory serves
            // the ConfigurationService entry above, so editing one provider does not change the
            // other.
            a(object : TypeReference<SettingsStore>() {}, null, null)
                .a(q(object : TypeReference<Activity>() {}, object : TypeReference<SettingsStore>() {}, p.b, SubscriptionConfigProvider))
            a(object : TypeReference<Configurator>() {}, null, null)
                .a(d(object : TypeReference<Configurator>() {}, p.b, ConfiguratorProvider))
            a(object : TypeReference<Configuration>() {}, null, null)
                .a(d(object : TypeReference<Configuration>() {}, p.b, PurchaseConfigurationFactory))
            a(object : TypeReference<Interstitial>() {}, null, null)
                .a(q(object : TypeReference<Activity>() {}, object : TypeReference<Interstitial>() {}, p.b, ProfileResolverFactory))
            a(object : TypeReference<ProductListener>() {}, null, null)
                .a(d(object : TypeReference<ProductListener>() {}, p.b, InAppsDescriptorFactory))
            a(object : TypeReference<Pack>() {}, null, null)
                .a(q(object : TypeReference<Activity>() {}, object : TypeReference<Pack>() {}, p.b, PurchaseMediator))
            a(object : TypeReference<UiCallback>() {}, null, null)
                .a(r(object : TypeReference<UiCallback>() {}, UiCallbackFactory))
            a(object : TypeReference<FragmentRouter>() {}, null, null)
                .a(r(object : TypeReference<FragmentRouter>() {}, FragmentRouterFactory))
            a(object : TypeReference<Router>() {}, null, null)
                .a(d(object : TypeReference<Router>() {}, p.b, RouterMapper))

            // Both InappService entries bind the same type with the same wrapper kind, and only
            // their tag strings set them apart, so the two tags must stay distinct.
            a(object : TypeReference<InappService>() {}, "TAG_IN_APPS_OBSERVABLE", null)
                .a(d(object : TypeReference<InappService>() {}, p.b, InAppsBehaviourProvider))
            a(object : TypeReference<InappService>() {}, "TAG_IN_APPS_BEHAVIOUR_SUBJECT", null)
                .a(d(object : TypeReference<InappService>() {}, p.b, EmptyInAppsProvider))

            a(object : TypeReference<Session>() {}, null, null)
                .a(d(object : TypeReference<Session>() {}, p.b, SessionFactory))
            a(object : TypeReference<Store>() {}, null, null)
                .a(d(object : TypeReference<Store>() {}, p.b, PurchaseStoreFactory))
            a(object : TypeReference<PurchaseFlow>() {}, null, null)
                .a(d(object : TypeReference<PurchaseFlow>() {}, p.b, PurchaseFlowFactory))
            a(object : TypeReference<InAppBackend>() {}, null, null)
                .a(d(object : TypeReference<InAppBackend>() {}, p.b, InAppsBillingFactory))
            // The ProductsProvider object is passed as the provider for its own type.
            a(object : TypeReference<ProductsProvider>() {}, null, null)
                .a(r(object : TypeReference<ProductsProvider>() {}, ProductsProvider))

            // The screen, player and audio entries all use the wrapper that takes an Activity
            // token before the bound type.
            a(object : TypeReference<MainPresenter>() {}, null, null)
                .a(q(object : TypeReference<Activity>() {}, object : TypeReference<MainPresenter>() {}, p.b, MainPresenterFactory))
            a(object : TypeReference<MainScreen>() {}, null, null)
                .a(q(object : TypeReference<Activity>() {}, object : TypeReference<MainScreen>() {}, p.b, MainScreenFactory))
            a(object : TypeReference<GamePlayer>() {}, null, null)
                .a(q(object : TypeReference<Activity>() {}, object : TypeReference<GamePlayer>() {}, p.b, PlayerFactory))
            a(object : TypeReference<AudioEngine>() {}, null, null)
                .a(q(object : TypeReference<Activity>() {}, object : TypeReference<AudioEngine>() {}, p.b, AudioEngineFactory))

            a(object : TypeReference<ChallengeHandler>() {}, null, null)
                .a(d(object : TypeReference<ChallengeHandler>() {}, p.b, ChallengeHandlerFactory))
            a(object : TypeReference<AdsConfig>() {}, null, null)
                .a(d(object : TypeReference<AdsConfig>() {}, p.b, AdsConfigFactory))
            // AnalyticsFactory backs two entries: Ads with an Activity token and Integrations
            // without one. A change to that factory therefore reaches both bindings.
            a(object : TypeReference<Ads>() {}, null, null)
                .a(q(object : TypeReference<Activity>() {}, object : TypeReference<Ads>() {}, p.b, AnalyticsFactory))
            a(object : TypeReference<Integrations>() {}, null, null)
                .a(d(object : TypeReference<Integrations>() {}, p.b, AnalyticsFactory))
            a(object : TypeReference<PracticeSettingsProvider>() {}, null, null)
                .a(q(object : TypeReference<Activity>() {}, object : TypeReference<PracticeSettingsProvider>() {}, p.b, ActivityConfigFactory))
            a(object : TypeReference<SFXSoundBox>() {}, null, null)
                .a(q(object : TypeReference<Activity>() {}, object : TypeReference<SFXSoundBox>() {}, p.b, SFXSoundPackProvider))
            a(object : TypeReference<PromoManager>() {}, null, null)
                .a(q(object : TypeReference<Activity>() {}, object : TypeReference<PromoManager>() {}, p.b, PromoManagerFactory))

            // This tagged PromoListener entry is the file's only binding of that type, and its tag
            // takes the place of a bare type lookup.
            a(object : TypeReference<PromoListener>() {}, "TAG_CUSTOM_PROMO_HANDLERS", null)
                .a(q(object : TypeReference<Activity>() {}, object : TypeReference<PromoListener>() {}, p.b, PromoListFactory))

            a(object : TypeReference<SubscriptionScreen>() {}, null, null)
                .a(q(object : TypeReference<Activity>() {}, object : TypeReference<SubscriptionScreen>() {}, p.b, SubscriptionScreenFactory))
            a(object : TypeReference<SpecialOfferScreen>() {}, null, null)
                .a(q(object : TypeReference<Activity>() {}, object : TypeReference<SpecialOfferScreen>() {}, p.b, SpecialOfferScreenFactory))
            c(null, null)
                .a(q(object : TypeReference<Activity>() {}, object : TypeReference<PromoPopupHandler>() {}, p.b, PromoPopupHandlerFactory))
            c(null, null)
                .a(q(object : TypeReference<Activity>() {}, object : TypeReference<PromoNavigator>() {}, p.b, PromoNavigatorFactory))

            // Passing this hands the helper the same builder, so the two PromoHandler entries are
            // added after PromoNavigator and before the string-config entries.
            setupPromoHandlers(this)

            // As with InappService, two StringConfig entries share type and wrapper kind, and only
            // the tags separate the URL entry from the default-path entry.
            a(object : TypeReference<StringConfig>() {}, "TAG_ST_CONFIG_URL", null)
                .a(r(object : TypeReference<StringConfig>() {}, ConfigUrlProvider))
            a(object : TypeReference<StringConfig>() {}, "TAG_ST_DEFAULT_CONFIG_PATH", null)
                .a(r(object : TypeReference<StringConfig>() {}, DefaultConfigPathProvider))
            // LocalConfig closes the list, bound without a tag through the same Activity-free
            // wrapper as the StringConfig entries.
            a(object : TypeReference<LocalConfig>() {}, null, null)
                .a(r(object : TypeReference<LocalConfig>() {}, LocalConfigFactory))
        }
    }

    /**
     * Private, so configure is its only caller. It uses with rather than apply and returns
     * nothing, since the builder is changed in place.
     */
    private fun setupPromoHandlers(builder: b) {
        with(builder) {
            // The two PromoHandler entries differ only by tag and provider:
            // SplitScreenPromoCloseHandlerFactory for the split-screen tag and
            // SpecialOfferPromoCloseHandlerFactory for the special-offer tag.
            a(object : TypeReference<PromoHandler>() {}, "TAG_SPLIT_SCREEN_SUBSCRIPTION_PROMO_CLOSE_HANDLER", null)
                .a(q(object : TypeReference<Activity>() {}, object : TypeReference<PromoHandler>() {}, p.b, SplitScreenPromoCloseHandlerFactory))
            a(object : TypeReference<PromoHandler>() {}, "TAG_SPECIAL_OFFER_SCREEN_PROMO_CLOSE_HANDLER", null)
                .a(q(object : TypeReference<Activity>() {}, object : TypeReference<PromoHandler>() {}, p.b, SpecialOfferPromoCloseHandlerFactory))
        }
    }
}
