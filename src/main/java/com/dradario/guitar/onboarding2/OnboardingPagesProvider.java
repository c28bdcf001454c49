/*
 * Supplies the onboarding pages as one Single that is built once and shared. The first getPages
 * call runs the lazy loader. The loader fetches an OnboardingFeature from the API client by its
 * key, replaces a failed or empty fetch with a default feature, and turns the feature into pages
 * via buildPages. Each page takes its texts from the feature's content at its index, falling back
 * to string resources where a value is null, and the trial page comes last.
 */
package com.dradario.guitar.onboarding2;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import com.dradario.guitar.onboarding.page.OnboardingPage;
import com.dradario.guitar.game.player.R;
import com.dradario.guitar.ui.onboarding.features.OnboardingContent;
import com.dradario.guitar.ui.onboarding.features.OnboardingFeature;

import app.events.KeyProvider;
import app.net.ApiClient;

import io.reactivex.functions.Function;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OnboardingPagesProvider implements OnboardingPagesSource {
    private final ApiClient featureProvider;
    /**
     * Created with LazyThreadSafetyMode.NONE, so the first getPages call is not synchronized;
     * concurrent first calls from several threads could each build a Single.
     */
    private final Lazy pages$delegate;

    /**
     * Constant order sets the order of the regular pages and the index of feature content each one
     * reads; adding a constant also moves the trial page's content index.
     */
    private enum PageResources {
        PAGE1(R.drawable.ic_onboarding_new_page1, R.string.new_onboarding_title_page1, R.string.new_onboarding_descr_page1, R.string.new_onboarding_btn_title),
        PAGE2(R.drawable.ic_onboarding_new_page2, R.string.new_onboarding_title_page2, R.string.new_onboarding_descr_page2, R.string.new_onboarding_btn_title);

        private final int btnTitleRes;
        private final int descrRes;
        private final int imageRes;
        private final int titleRes;

        PageResources(int imageRes, int titleRes, int descrRes, int btnTitleRes) {
            this.imageRes = imageRes;
            this.titleRes = titleRes;
            this.descrRes = descrRes;
            this.btnTitleRes = btnTitleRes;
        }

        public final int getBtnTitleRes() {
            return this.btnTitleRes;
        }

        public final int getDescrRes() {
            return this.descrRes;
        }

        public final int getImageRes() {
            return this.imageRes;
        }

        public final int getTitleRes() {
            return this.titleRes;
        }
    }

    // Falls back to the template feature when loading it fails
    final class FeatureFallback<T, R> implements Function<Throwable, T> {
        final KeyProvider key;

        FeatureFallback(KeyProvider keyProvider) {
            this.key = keyProvider;
        }

        @Override // Function
        public T apply(Throwable error) {
            // Ignores the error and returns the default OnboardingFeature whose key was used for
            // the fetch, so a failed or empty fetch still reaches buildPages.
            return (T) this.key;
        }
    }

    final class FeatureToPages<T, R> implements Function<OnboardingFeature, SingleSource<? extends List<? extends OnboardingPage>>> {
        final FeaturePagesLoader loader;

        FeatureToPages(FeaturePagesLoader featurePagesLoader) {
            this.loader = featurePagesLoader;
        }

        @Override // Function
        public SingleSource<? extends List<OnboardingPage>> apply(OnboardingFeature onboardingFeature) {
            // buildPages runs synchronously when the feature arrives, and its result is wrapped in
            // a Single of its own.
            return Single.just(this.loader.provider.buildPages(this.loader.context, onboardingFeature));
        }
    }

    final class FeaturePagesLoader extends Lambda<Single<List<? extends OnboardingPage>>> implements Function0<Single<List<? extends OnboardingPage>>> {
        final Context context;
        final OnboardingPagesProvider provider;

        FeaturePagesLoader(OnboardingPagesProvider onboardingPagesProvider, Context context) {
            super(0);
            this.provider = onboardingPagesProvider;
            this.context = context;
        }

        @Override // kotlin.jvm.functions.Function0
        public final Single<List<? extends OnboardingPage>> invoke() {
            ApiClient featureProvider = this.provider.featureProvider;
            KeyProvider onboardingFeature = new OnboardingFeature();
            // firstOrError turns an empty stream into an error, so both empty and failed fetches
            // reach FeatureFallback.
            Single feature = featureProvider.fetch(onboardingFeature.getKey(), OnboardingFeature.class).firstOrError().onErrorReturn(new FeatureFallback<>(onboardingFeature));
            // cache runs the fetch once, on first subscription, and replays its outcome to every
            // later subscriber, including any error thrown by buildPages.
            return feature.onErrorReturnItem(new OnboardingFeature()).flatMap(new FeatureToPages<>(this)).cache();
        }
    }

    public OnboardingPagesProvider(Context context, ApiClient apiClient) {
        this.featureProvider = apiClient;
        this.pages$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FeaturePagesLoader(this, context));
    }

    // Builds the regular pages followed by the trial page
    private final List<OnboardingPage> buildPages(Context context, OnboardingFeature onboardingFeature) {
        PageResources[] resources = PageResources.values();
        Collection<OnboardingPage> pages = new ArrayList<>(resources.length);
        int index = 0;
        for (PageResources resource : resources) {
            // index counts enum positions, so PAGE1 reads feature content 0 and PAGE2 reads
            // content 1.
            int nextIndex = index + 1;
            OnboardingContent pageFeature = getPageFeature(onboardingFeature, index);
            Uri imageUri = getResourceUri(context, resource.getImageRes());
            String title = pageFeature.getTitle();
            if (title == null) {
                title = context.getString(resource.getTitleRes());
            }
            String description = pageFeature.getDescription();
            if (description == null) {
                description = context.getString(resource.getDescrRes());
            }
            String buttonTitle = pageFeature.getButtonTitle();
            if (buttonTitle == null) {
                buttonTitle = context.getString(resource.getBtnTitleRes());
            }
            // Mask 232 sets condition to null, isTrial and trialSwitchEnabled to false, and
            // timeOutAnimation to 1000, so the literal false and 0 arguments here are ignored.
            pages.add(new OnboardingPage(imageUri, title, description, null, buttonTitle, false, false, 0L, 232, null));
            index = nextIndex;
        }
        // Trial content is read at index 2, the enum's length; with two constants the result holds
        // three pages, with the trial page last.
        return CollectionsKt.plus(pages, buildTrialPage(context, getPageFeature(onboardingFeature, PageResources.values().length), onboardingFeature.getTrialSwitchEnabled(), onboardingFeature.getTimeOutAnimation()));
    }

    private final OnboardingPage buildTrialPage(Context context, OnboardingContent onboardingContent, boolean trialSwitchEnabled, long timeOutAnimation) {
        String title = onboardingContent.getTitle();
        if (title == null) {
            title = context.getString(R.string.new_onboarding_trial_title);
        }
        String description = onboardingContent.getDescription();
        if (description == null) {
            description = context.getString(R.string.new_onboarding_trial_description);
        }
        Uri resourceUri = getResourceUri(context, R.drawable.ic_onboarding_new_page3);
        String buttonTitle = onboardingContent.getButtonTitle();
        if (buttonTitle == null) {
            buttonTitle = context.getString(R.string.new_onboarding_btn_trial_title);
        }
        // Mask 8 only nulls the condition, so trialSwitchEnabled and timeOutAnimation come from
        // the feature unchanged; a timeout of 0 stays 0 instead of becoming 1000.
        return new OnboardingPage(resourceUri, title, description, null, buttonTitle, true, trialSwitchEnabled, timeOutAnimation, 8, null);
    }

    private final OnboardingContent getPageFeature(OnboardingFeature onboardingFeature, int index) {
        OnboardingContent onboardingContent = ArraysKt.getOrNull(onboardingFeature.getPages(), index);
        // getOrNull yields null for an index past the end of the feature's pages, and a fresh
        // OnboardingContent replaces it so callers never get null.
        return onboardingContent == null ? new OnboardingContent() : onboardingContent;
    }

    private final Uri getResourceUri(Context context, int resId) {
        Resources resources = context.getResources();
        Uri build = new Uri.Builder().scheme("android.resource").authority(resources.getResourcePackageName(resId)).appendPath(resources.getResourceTypeName(resId)).appendPath(resources.getResourceEntryName(resId)).build();
        return build;
    }

    private final Single<List<OnboardingPage>> getCachedPages() {
        return (Single) this.pages$delegate.getValue();
    }

    @Override // com.dradario.guitar.onboarding2.OnboardingPagesSource
    public Single<List<OnboardingPage>> getPages() {
        return getCachedPages();
    }
}
