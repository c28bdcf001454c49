/*
 * Builds a MediationNetworksConfig for an activity. The Analyst found under AdsAnalystToken is
 * wrapped in an AnalyticsAdapter, and three network app ids are read from the activity's string
 * resources. AppModuleConfig registers this factory for the NetworksConfig binding.
 */
package com.dradario.guitar.di;

import android.app.Activity;

import com.dradario.guitar.game.player.R;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import f.sdk.analytics.Analyst;
import analytics.bridge.AnalyticsAdapter;
import shared.lib.mediation.config.MediationNetworksConfig;

final class AdsFactory extends Lambda<MediationNetworksConfig> implements Function2<f.f.a.a.h_2, Activity, MediationNetworksConfig> {
    public static final AdsFactory INSTANCE = new AdsFactory();

    @Override
    public final MediationNetworksConfig invoke(f.f.a.a.h_2 container, Activity activity) {
        Analyst analyst = container.a().b(new AdsAnalystToken(), null);
        AnalyticsAdapter analyticsAdapter = new AnalyticsAdapter(analyst);
        // The ids go to the constructor by position in the order fyber, pangle, inmobi, so
        // reordering these reads or the arguments would hand one network another's id.
        String fyberAppId = activity.getString(R.string.fyber_app_id);
        String pangleAppId = activity.getString(R.string.pangle_app_id);
        String inmobiAppId = activity.getString(R.string.inmobi_app_id);
        return new MediationNetworksConfig(activity, analyticsAdapter, fyberAppId, pangleAppId, inmobiAppId);
    }

    /**
     * Passes arity 2 to Kotlin's Lambda base, matching the two parameters of Function2.invoke.
     */
    AdsFactory() {
        super(2);
    }
}
