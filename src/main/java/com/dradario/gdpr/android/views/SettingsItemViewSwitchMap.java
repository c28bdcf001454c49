/*
 * Holds two lookup tables indexed by SettingsItemView.Category ordinal. Each maps ADVERTISING to 1
 * and ANALYTICS to 2. Every other category keeps the array default of 0, so a lookup of an
 * unlisted category gives no case number.
 */
package com.dradario.gdpr.android.views;

public final class SettingsItemViewSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[SettingsItemView.Category.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        $EnumSwitchMapping$0[SettingsItemView.Category.ADVERTISING.ordinal()] = 1;
        $EnumSwitchMapping$0[SettingsItemView.Category.ANALYTICS.ordinal()] = 2;
        $EnumSwitchMapping$1 = new int[SettingsItemView.Category.values().length];
        $EnumSwitchMapping$1[SettingsItemView.Category.ADVERTISING.ordinal()] = 1;
        $EnumSwitchMapping$1[SettingsItemView.Category.ANALYTICS.ordinal()] = 2;
    }
}
