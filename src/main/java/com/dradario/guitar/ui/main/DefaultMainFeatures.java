/*
 * Answers the main screen's feature questions by joining remote feature objects, each fetched from
 * the API client under a template's key, with local preferences, billing state and the song
 * repository. Most getters return the fetch stream as it is. canShowOnboarding and
 * refreshMultisubscription build Rx chains from the small function classes at the end of the
 * class. refreshMultisubscription is the only method here that writes state: it stores the
 * multi-subscription result in the game settings and passes it to the billing manager.
 */
package com.dradario.guitar.ui.main;

import com.dradario.advt.promo.feature.AdConfigFeature;
import com.dradario.gdpr.st.PrivacySettingsFeature;
import com.dradario.guitar.domain.multisubscription.MultisubscriptionFeature;
import com.dradario.guitar.ui.onboarding.features.OnboardingFeature;
import com.dradario.moreapps.model.entity.MoreAppsFeature;
import com.dradario.support.SupportFeature;

import lib.core.game.GamePreferences;
import lib.core.game.GuitarPreferences;
import lib.core.game.ItemSelection;
import app.billing.BillingManager;
import app.billing.GameSettings;
import app.net.ApiClient;
import app.net.ConnectionHandler;
import app.songs.SongRepository;
import app.events.KeyProvider;
import subscriptions.MultiSubscriptionManager;

import io.reactivex.Observable;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.concurrent.Callable;

public final class DefaultMainFeatures implements MainFeatures {
    public DefaultMainFeatures(ApiClient featureProvider, GuitarPreferences preferences, GamePreferences gamePreferences, GameSettings iaPreferences, BillingManager purchaser, SongRepository gameSongsRepository, ConnectionHandler appVersionProvider, MultiSubscriptionManager multiSubscriptionManager) {
        this.featureProvider = featureProvider;
        this.preferences = preferences;
        this.gamePreferences = gamePreferences;
        this.iaPreferences = iaPreferences;
        this.purchaser = purchaser;
        this.gameSongsRepository = gameSongsRepository;
        this.appVersionProvider = appVersionProvider;
        this.multiSubscriptionManager = multiSubscriptionManager;
    }

    private final ApiClient featureProvider;
    private final GuitarPreferences preferences;
    private final GamePreferences gamePreferences;
    /**
     * isPremium here decides both isPurchased and whether onboarding is skipped.
     */
    private final GameSettings iaPreferences;
    private final BillingManager purchaser;
    private final SongRepository gameSongsRepository;
    /**
     * Used only for its isConnected check in canShowOnboarding.
     */
    private final ConnectionHandler appVersionProvider;

    private final MultiSubscriptionManager multiSubscriptionManager;

    @Override
    public Observable<PrivacySettingsFeature> getPrivacySettingsFeature() {
        KeyProvider template = new PrivacySettingsFeature();
        ApiClient provider = this.featureProvider;
        String key = template.getKey();

        return provider.fetch(key, PrivacySettingsFeature.class);
    }

    @Override
    public Single<Boolean> canShowOnboarding() {
        // Premium is read once, when the Single is built, so a later purchase does not change an
        // already built result.
        final boolean isMusicEnabled = this.iaPreferences.isPremium();
        KeyProvider onboardingTemplate = new OnboardingFeature();
        ApiClient provider = this.featureProvider;
        String key = onboardingTemplate.getKey();

        // Only the first emitted feature counts, and an empty fetch gives false; errors from the
        // fetch are not caught and reach the subscriber.
        Single<Boolean> onboardingEnabled = provider.fetch(key, OnboardingFeature.class)
            .map(OnboardingEnabledMapper.INSTANCE)
            .first(false); // default value


        // Onboarding shows only when connected, not premium, and the remote flag is true.
        // isConnected is also read at call time. The remote flag is only subscribed when the first
        // two checks pass.
        Single<Boolean> showOnboarding = Single.just(appVersionProvider.isConnected())
            .map(new OnboardingNotSkipped(isMusicEnabled))
            .flatMap(new OnboardingGate(onboardingEnabled));

        return showOnboarding;
    }

    @Override
    public Single<Boolean> refreshMultisubscription() {
        // Built with true and used as the fallback when the fetch fails or ends without an item,
        // because firstOrError turns an empty stream into an error.
        MultisubscriptionFeature template = new MultisubscriptionFeature(true);

        ApiClient provider = this.featureProvider;
        String key = template.getKey();
        Single featureSingle = provider
            .fetch(key, MultisubscriptionFeature.class)
            .firstOrError()
            //default value
            .onErrorReturn(new TemplateFallback(template));


        Single result = featureSingle.flatMap(new Function<MultisubscriptionFeature, SingleSource<? extends Boolean>>() {
            @Override
            public final SingleSource<? extends Boolean> apply(final MultisubscriptionFeature feature) {
                // fromCallable defers the check and both writes until subscription; anything they
                // throw becomes an error that the handler below maps to false.
                Single<Boolean> enabledSingle = Single.fromCallable(new Callable<Boolean>() {
                    @Override
                    public final Boolean call() {
                        boolean isEnabled = feature.getEnabled();
                        // The manager is asked only when the remote flag is on; with the flag off,
                        // false is stored whatever the purchase state.
                        if(isEnabled) {
                            isEnabled = multiSubscriptionManager.isActive();
                        }
                        // Both writes happen before the value is emitted.
                        iaPreferences.setMultiSubscriptionPurchased(isEnabled);
                        purchaser.refreshPremium(isEnabled);
                        return isEnabled;
                    }
                });

                return enabledSingle;
            }
        });

        // Any error left in the chain, such as one from the settings or billing calls, ends in
        // false rather than an error.
        result = result.onErrorResumeNext(ReturnFalseOnError.INSTANCE);

        return (Single<Boolean>)result;
    }

    @Override
    public Completable completeOnboarding() {

        ApiClient provider = featureProvider;
        String key = new OnboardingFeature().getKey();
        // Completes on the first onboarding feature whatever it holds; an empty fetch fails with
        // NoSuchElementException, and fetch errors pass through.
        Completable completable = provider
            .fetch(key, OnboardingFeature.class)
            .firstOrError()
            .flatMapCompletable(CompleteOnOnboarding.INSTANCE);

        return completable;
    }

    @Override
    public boolean shouldShowRate() {
        return !this.gamePreferences.isTutorialShown();
    }

    @Override
    public ItemSelection getPlayerSettings()
    {
        return this.preferences.getSelection();
    }

    @Override
    public Observable<Boolean> observePurchaseState() {
        return this.purchaser.getPurchaseObservable();
    }

    @Override
    public boolean isPurchased() {
        // Purchase is judged by isPremium, the same flag that suppresses onboarding.
        return this.iaPreferences.isPremium();
    }

    @Override
    public Completable syncSongs() {
        // Statuses are dropped, so this completes only when the status stream completes and fails
        // when it fails.
        Completable completable = this.gameSongsRepository.observeStatus().ignoreElements();
        return completable;
    }

    @Override
    public Observable<SupportFeature> getSupportFeature() {
        KeyProvider template = new SupportFeature();
        ApiClient provider = this.featureProvider;
        String key = template.getKey();

        return provider.fetch(key, SupportFeature.class);
    }

    @Override
    public Observable<AdConfigFeature> getAdConfigFeature() {
        KeyProvider template = new AdConfigFeature();
        ApiClient provider = this.featureProvider;
        String key = template.getKey();

        return provider.fetch(key, AdConfigFeature.class);
    }

    @Override
    public Observable<MoreAppsFeature> getMoreAppsFeature() {
        KeyProvider template = new MoreAppsFeature();
        ApiClient provider = this.featureProvider;
        String key = template.getKey();

        return provider.fetch(key, MoreAppsFeature.class);
    }

    final static class ReturnFalseOnError<T, R> implements Function<Throwable, SingleSource<? extends Boolean>> {
        @Override
        public final SingleSource<? extends Boolean> apply(Throwable it) {
            return Single.just(Boolean.FALSE);
        }

        public static final ReturnFalseOnError INSTANCE;

        static {
            ReturnFalseOnError instance = new ReturnFalseOnError();
            INSTANCE = instance;
        }
    }

    /**
     * The cast is unchecked, so the template passed in must have the stream's element type;
     * refreshMultisubscription passes a MultisubscriptionFeature.
     */
    static final class TemplateFallback<T, R> implements Function<Throwable, T> {
        @Override
        public final T apply(Throwable it) {
            return (T)this.template;
        }

        TemplateFallback(KeyProvider template) {
            this.template = template;
        }

        private final KeyProvider template;
    }

    static final class CompleteOnOnboarding<T, R> implements Function<OnboardingFeature, CompletableSource> {
        @Override
        public final CompletableSource apply(OnboardingFeature it) {
            return Completable.complete();
        }

        public static final CompleteOnOnboarding INSTANCE;

        static {
            CompleteOnOnboarding instance = new CompleteOnOnboarding();
            INSTANCE = instance;
        }
    }

    /**
     * Subscribes to the remote-flag Single only when the earlier check gave true; otherwise emits
     * false without subscribing to it.
     */
    static final class OnboardingGate<T, R> implements Function<Boolean, SingleSource<? extends Boolean>> {
        @Override
        public final SingleSource<? extends Boolean> apply(Boolean canOpen) {
            return canOpen ? this.onboardingEnabled : Single.just(false);
        }

        OnboardingGate(Single onboardingEnabled) {
            this.onboardingEnabled = onboardingEnabled;
        }

        private final Single onboardingEnabled;
    }

    static final class OnboardingNotSkipped<T, R> implements Function<Boolean, Boolean> {
        @Override
        public final Boolean apply(Boolean it) {
            // True only when connected and not premium.
            boolean result = it && !this.musicEnabled;
            return result;
        }

        OnboardingNotSkipped(boolean musicEnabled) {
            this.musicEnabled = musicEnabled;
        }

        private final boolean musicEnabled;
    }

    /**
     * A null enabled value counts as false, so onboarding stays off unless the remote feature
     * holds true.
     */
    static final class OnboardingEnabledMapper<T, R> implements Function<OnboardingFeature, Boolean> {
        @Override
        public final Boolean apply(OnboardingFeature it) {
            Boolean value = it.getEnabled();
            return value != null ? value : false;
        }

        OnboardingEnabledMapper() {
        }
        public static final OnboardingEnabledMapper INSTANCE;

        static {
            OnboardingEnabledMapper instance = new OnboardingEnabledMapper();
            INSTANCE = instance;
        }
    }
}
