package com.dradario.moreapps.android;

import android.arch.lifecycle.ViewModel;

import com.dradario.moreapps.model.MoreAppsItem;

public final class MoreAppsViewModel extends ViewModel {
    private MoreAppsItem item;
    private MoreAppsConfig config;

    public final void setItem(MoreAppsItem item) {
        this.item = item;
    }

    public final MoreAppsItem getItem() {
        return item;
    }

    public final void setConfig(MoreAppsConfig config) {
        this.config = config;
    }

    public final MoreAppsConfig getConfig() {
        return config;
    }
}
