/*
 * Builds a PromoManager from eight values, each one the result of calling b on receiver.a() with a
 * type token and a tag or null. The activity parameter is unused.
 */
package com.dradario.guitar.di

import android.app.Activity
import com.dradario.guitar.promo.PromoManager
import f.f.a.a.h_2

internal object SubscriptionConfigProvider : (h_2, Activity) -> PromoManager {

    override fun invoke(receiver: h_2, activity: Activity): PromoManager =
        with(receiver.a()) {
            // Argument order must match PromoManager's constructor. Both String tokens also carry
            // distinct tags.
            PromoManager(
                b(PromoApplicationTypeToken(), null),
                b(CrossPromoTypeToken(), null),
                b(ConfigUrlTypeToken(), "TAG_ST_CONFIG_URL"),
                b(DefaultConfigPathTypeToken(), "TAG_ST_DEFAULT_CONFIG_PATH"),
                b(SharedServiceTypeToken(), null),
                b(PromoAnalyticsTrackerTypeToken(), null),
                b(InAppsSubjectTypeToken2(), "TAG_IN_APPS_BEHAVIOUR_SUBJECT"),
                b(AnalyticsSenderTypeToken(), null)
            )
        }

}
