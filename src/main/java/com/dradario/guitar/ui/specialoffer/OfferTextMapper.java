/*
 * Turns a subscription period and a price into the offer's league and description texts. Both
 * methods compare the period with the yearly and monthly values of BillingPeriod and fill the
 * matching string resource with the price. Any other period gives the EMPTY value instead.
 */
package com.dradario.guitar.ui.specialoffer;

import android.content.Context;

import com.dradario.guitar.game.player.R;
import com.dradario.guitar.ui.utils.BillingPeriod;
import com.dradario.guitar.ui.utils.StringExtensionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class OfferTextMapper {
    private final Context context;

    public OfferTextMapper(Context context) {
        this.context = context;
    }

    public final String formatDescription(String periodTypeSubscription, String price) {
        // areEqual accepts a null period, which matches neither case and falls through to the
        // EMPTY branch.
        if (Intrinsics.areEqual(periodTypeSubscription, BillingPeriod.YEARLY.getPeriod())) {
            Context context = this.context;
            // The price is the format argument; for example, a yearly period with price "9.99"
            // yields the yearly description resource filled with "9.99".
            String string = context.getString(R.string.new_onboarding_text_description_year, price);
            return string;
        } else if (Intrinsics.areEqual(periodTypeSubscription, BillingPeriod.MONTHLY.getPeriod())) {
            Context context2 = this.context;
            String string2 = context2.getString(R.string.new_onboarding_text_description_month, price);
            return string2;
        } else {
            return StringExtensionsKt.EMPTY(StringCompanionObject.INSTANCE);
        }
    }

    public final String formatLeague(String periodTypeSubscription, String price) {
        // Same branching as formatDescription, but it uses the league resources.
        if (Intrinsics.areEqual(periodTypeSubscription, BillingPeriod.YEARLY.getPeriod())) {
            Context context = this.context;
            String string = context.getString(R.string.new_onboarding_text_league_year, price);
            return string;
        } else if (Intrinsics.areEqual(periodTypeSubscription, BillingPeriod.MONTHLY.getPeriod())) {
            Context context2 = this.context;
            String string2 = context2.getString(R.string.new_onboarding_text_league_month, price);
            return string2;
        } else {
            return StringExtensionsKt.EMPTY(StringCompanionObject.INSTANCE);
        }
    }
}
