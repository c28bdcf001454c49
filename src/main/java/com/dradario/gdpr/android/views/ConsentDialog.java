package com.dradario.gdpr.android.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradario.gdpr.android.controller.ConsentConfig;
import com.dradario.gdpr.base.ConsentDialogRequest;
import com.dradario.gdpr.base.ConsentMode;
import com.dradario.gdpr.base.DialogType;
import com.dradario.gdpr.base.LegalLinks;
import com.dradario.guitar.game.player.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * The consent dialog: what the player is asked (GDPR: opt in, with the age of consent; CCPA: opt
 * out), accept, the privacy settings page with a switch and the partners' links for each purpose,
 * and the legal links. STRICT mode keeps it open until the player answers.
 */
public final class ConsentDialog extends Dialog {

    public interface Callback {

        void onAnswered(boolean adsAccepted, boolean analyticsAccepted);

        /**
         * Closed without an answer (only in SOFT mode).
         */
        void onCancelled();
    }

    private final ConsentConfig config;

    private final ConsentDialogRequest request;

    private final Callback callback;

    private SettingsItemView advertising;

    private SettingsItemView analytics;

    private boolean answered;

    public ConsentDialog(Context context, int themeRes, ConsentConfig config, ConsentDialogRequest request, Callback callback) {
        super(context, themeRes);
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.config = config;
        this.request = request;
        this.callback = callback;
    }

    public final ConsentConfig getConfig() {
        return this.config;
    }

    public final ConsentDialogRequest getRequest() {
        return this.request;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gdpr_consent_dialog);
        setCancelable(config.getMode() == ConsentMode.SOFT);
        setCanceledOnTouchOutside(false);
        setOnCancelListener(dialog -> {
            if (!answered) {
                callback.onCancelled();
            }
        });

        Context context = getContext();
        ((TextView) findViewById(R.id.gdpr_title)).setText(context.getString(R.string.gdpr_title, config.getAppName()));
        boolean optOut = request.getDialogType() == DialogType.CCPA;
        String message;
        if (optOut) {
            message = context.getString(R.string.gdpr_message_ccpa);
        } else {
            message = context.getString(R.string.gdpr_message_gdpr);
            Integer age = request.getVersion();
            if (age != null && age > 0) {
                message += "\n\n" + context.getString(R.string.gdpr_message_age, age);
            }
        }
        ((TextView) findViewById(R.id.gdpr_message)).setText(message);

        // GDPR asks the player to opt in, CCPA lets the player opt out: the switches start so.
        LinearLayout items = findViewById(R.id.gdpr_settings_items);
        advertising = new SettingsItemView(context, SettingsItemView.Category.ADVERTISING, config.getConsentState().getAdvtLinks(), optOut);
        analytics = new SettingsItemView(context, SettingsItemView.Category.ANALYTICS, config.getConsentState().getAnalyticsLinks(), optOut);
        items.addView(advertising);
        items.addView(analytics);

        findViewById(R.id.gdpr_accept).setOnClickListener(v -> answer(true, true));
        findViewById(R.id.gdpr_accept_all).setOnClickListener(v -> answer(true, true));
        findViewById(R.id.gdpr_settings).setOnClickListener(v -> showSettings(true));
        findViewById(R.id.gdpr_save).setOnClickListener(v -> answer(advertising.isChecked(), analytics.isChecked()));
        LegalLinks legalLinks = config.getLegalLinks();
        findViewById(R.id.gdpr_privacy_policy).setOnClickListener(v -> LinkOpener.open(getContext(), legalLinks.getPrivacyPolicyUrl()));
        findViewById(R.id.gdpr_terms).setOnClickListener(v -> LinkOpener.open(getContext(), legalLinks.getTermsUrl()));
    }

    private void showSettings(boolean show) {
        findViewById(R.id.gdpr_consent_page).setVisibility(show ? View.GONE : View.VISIBLE);
        findViewById(R.id.gdpr_settings_page).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Back leads from the privacy settings to the consent page; on the consent page it closes the
     * dialog only in SOFT mode.
     */
    @Override
    public void onBackPressed() {
        View settings = findViewById(R.id.gdpr_settings_page);
        if (settings != null && settings.getVisibility() == View.VISIBLE) {
            showSettings(false);
        } else {
            super.onBackPressed();
        }
    }

    private void answer(boolean adsAccepted, boolean analyticsAccepted) {
        if (answered) {
            return;
        }
        answered = true;
        dismiss();
        callback.onAnswered(adsAccepted, analyticsAccepted);
    }
}
