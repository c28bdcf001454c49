/*
 * Supplies the game's shared services, one getter each, and GuitarGame holds an instance as its
 * resolver. Callers should go by each getter's return type. For example, getSoundManager returns
 * an EventTracker, getStorage an ApiClient, getNetwork a SongRepository and getAdsProvider a
 * ContentUnlocker.
 */
package com.dradario.guitar;

import lib.core.game.GamePreferences;
import lib.core.game.GuitarPreferences;
import app.analytics.events.EventTracker;
import app.audio.AudioEngine;
import app.audio.Preferences2;
import app.billing.GameSettings;
import app.localization.Localizer;
import app.net.ApiClient;
import app.net.playback.PlaybackListenerRegistry;
import app.screens.LevelView;
import app.screens.OverlayView;
import app.screens.ScreenEvents;
import app.songs.SongRepository;
import app.unlock.ContentUnlocker;

public interface GuitarComponents {
    ScreenEvents getScreenFactory();

    EventTracker getSoundManager();

    AudioEngine getAudioLoader();

    PlaybackListenerRegistry getInputHandler();

    Preferences2 getTextureLoader();

    OverlayView getChordChooserController();

    GuitarPreferences getSettings();

    LevelView getPreferences();

    ApiClient getStorage();

    GameSettings getBilling();

    SongRepository getNetwork();

    Localizer getLocalizer();

    ContentUnlocker getAdsProvider();

    GamePreferences getLogger();
}
