package com.dradario.guitar;

import lib.core.game.GameLogger;
import app.billing.GameSettings;
import lib.core.game.analytics.AnalyticsTracker;
import lib.core.game.audio.SoundManager;
import app.audio.AudioEngine;
import lib.core.game.billing.BillingManager;
import app.localization.Localizer;
import app.net.ApiClient;
import app.screens.ScreenEvents;
import lib.core.game.screens.ScreenFactory;
import lib.core.game.screens.ScreenRouter;
import lib.core.game.storage.Preferences;
import lib.core.game.storage.Storage;
import app.unlock.ContentUnlocker;

/**
 * Services the game takes from its host. Any of them may be backed by platform code, such as
 * getAdsProvider by AdsUnlockerAdapter.
 */
public interface GuitarComponents {
    ScreenRouter getRouter();

    BillingManager getBilling();

    Storage getStorage();

    AudioEngine getAudioEngine();

    Preferences getPreferences();

    ScreenEvents getScreenEvents();

    GameSettings getGameSettings();

    ScreenFactory getScreenFactory();

    SoundManager getSoundManager();

    ApiClient getApiClient();

    Localizer getLocalizer();

    AnalyticsTracker getAnalytics();

    ContentUnlocker getAdsProvider();

    GameLogger getLogger();
}
