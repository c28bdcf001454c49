/*
 * Builds a description string by joining a fixed message, read from resources once in the
 * constructor, to a sentence for the billing period that embeds the price. Only the yearly and
 * monthly periods produce text, and any other period returns the empty-string helper's result.
 */
package com.dradario.guitar.askagain;

import android.content.Context;

import com.dradario.guitar.game.player.R;
import com.dradario.guitar.ui.utils.BillingPeriod;
import com.dradario.guitar.ui.utils.StringExtensionsKt;

import kotlin.jvm.internal.StringCompanionObject;

public final class AskAgainTextFormatter {
    private final Context context;
    private final String message;

    public AskAgainTextFormatter(Context context) {
        this.context = context;
        // The message is read only once, so an instance keeps the text of the locale it was
        // created in.
        message = context.getString(R.string.new_onboarding_ask_again_message);
    }

    /**
     * The period is always the receiver of equals, so a null period throws NullPointerException.
     * For example, the yearly period with price "4.99" returns the message, a space, then the year
     * sentence formatted with "4.99".
     */
    public final String formatDescription(String period, String price) {
        StringBuilder sb;
        String separator;
        StringBuilder monthlySb;
        String string;
        if (period.equals(BillingPeriod.YEARLY.getPeriod())) {
            string = context.getString(R.string.new_onboarding_ask_again_description_year, price);
            sb = new StringBuilder();
            sb.append(message);
            separator = " ";
            sb.append(separator);
            sb.append(string);
            return sb.toString();
        } else if (period.equals(BillingPeriod.MONTHLY.getPeriod())) {
            string = context.getString(R.string.new_onboarding_ask_again_description_month, price);
            monthlySb = new StringBuilder();
            monthlySb.append(message);
            monthlySb.append(" ");
            monthlySb.append(string);
            return monthlySb.toString();
        } else {
            return StringExtensionsKt.EMPTY(StringCompanionObject.INSTANCE);
        }
    }
}
