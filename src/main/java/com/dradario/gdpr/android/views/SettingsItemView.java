/*
 * Builds one purpose's row in the privacy settings as a vertical LinearLayout: a bold switch that
 * carries the title, a description, then one clickable link text for each partner. The category
 * picks the title, description and view ids through two switches over its ordinal. ConsentDialog
 * creates one row per purpose and calls isChecked on each when the player saves.
 */
package com.dradario.gdpr.android.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.dradario.gdpr.base.LinkItem;
import com.dradario.guitar.game.player.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * One purpose in the privacy settings: its title and switch, what it is for, and its partners'
 * privacy links, each opening in the browser.
 */
public final class SettingsItemView extends LinearLayout {

    public enum Category {
        ADVERTISING,
        ANALYTICS
    }

    private final Category category;

    private final Switch consentSwitch;

    public SettingsItemView(Context context, Category category, List<LinkItem> links, boolean checked) {
        super(context);
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(links, "links");
        this.category = category;
        setOrientation(VERTICAL);
        // Turns 8 dp into pixels; at density 2.0 this gives 16 px above and below the row, and
        // each link gets half of it, 8 px.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);

        int title;
        int description;
        int viewId;
        int switchId;
        // Each case sets the values its branch needs; an ordinal with no case throws
        // IllegalArgumentException before any child view is added.
        switch (SettingsItemViewSwitchMap.$EnumSwitchMapping$0[category.ordinal()]) {
            case 1:
                title = R.string.gdpr_category_advertising;
                viewId = R.id.gdpr_settings_advertising;
                break;
            case 2:
                title = R.string.gdpr_category_analytics;
                viewId = R.id.gdpr_settings_analytics;
                break;
            default:
                throw new IllegalArgumentException("Unknown category " + category);
        }
        switch (SettingsItemViewSwitchMap.$EnumSwitchMapping$1[category.ordinal()]) {
            case 1:
                description = R.string.gdpr_category_advertising_description;
                switchId = R.id.gdpr_advertising_switch;
                break;
            case 2:
                description = R.string.gdpr_category_analytics_description;
                switchId = R.id.gdpr_analytics_switch;
                break;
            default:
                throw new IllegalArgumentException("Unknown category " + category);
        }
        setId(viewId);

        consentSwitch = new Switch(context);
        consentSwitch.setId(switchId);
        consentSwitch.setText(title);
        consentSwitch.setTypeface(Typeface.DEFAULT_BOLD);
        // This is only the starting state: ConsentDialog passes true for the CCPA opt-out dialog
        // and false for the GDPR opt-in dialog.
        consentSwitch.setChecked(checked);
        addView(consentSwitch, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        TextView descriptionView = new TextView(context);
        descriptionView.setText(description);
        addView(descriptionView);

        // Links are added in list order; an empty list leaves just the switch and the description.
        for (LinkItem link : links) {
            TextView linkView = new TextView(context);
            linkView.setText(link.getTitle());
            linkView.setTextColor(Color.parseColor("#1565C0"));
            linkView.setPadding(0, padding / 2, 0, padding / 2);
            // The url goes into a local per link, so each listener opens its own link;
            // LinkOpener's result is ignored, so a link no app can open only logs a warning.
            final String url = link.getUrl();
            linkView.setOnClickListener(v -> LinkOpener.open(getContext(), url));
            addView(linkView);
        }
    }

    public final Category getCategory() {
        return this.category;
    }

    /**
     * Reads the switch live, so it returns the state the player left when save was pressed.
     */
    public final boolean isChecked() {
        return this.consentSwitch.isChecked();
    }

    public final void setChecked(boolean checked) {
        this.consentSwitch.setChecked(checked);
    }
}
