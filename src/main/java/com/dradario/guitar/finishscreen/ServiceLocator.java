/*
 * Supplies the game's shared collaborators through the GuitarComponents getters. Of the ten
 * objects passed in, eight are returned as they are, while five more objects are built from the
 * Activity or the PromoManager on first request and then reused. Getter names do not match what
 * they return, so a getter's declared type, not its name, shows which object it hands out; for
 * example, getSoundManager returns the EventTracker. The lazy values use
 * LazyThreadSafetyMode.NONE, so they are not guarded against concurrent first access.
 */
package com.dradario.guitar.finishscreen;

import android.app.Activity;

import com.dradario.guitar.GuitarComponents;
import com.dradario.guitar.promo.PromoManager;
import com.dradario.guitar.promo.RemoteFeatureRepository;
import com.dradario.guitar.data.sound.FutureSoundManager;
import com.dradario.guitar.ui.chordmode.ChordChooserDisplay;
import com.dradario.guitar.ui.main.GameFinishShareHandler;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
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
import localization.LocalizedStringResolver;
import org.jetbrains.annotations.NotNull;

public final class ServiceLocator implements GuitarComponents {

    private final Activity activity;
    private final PromoManager remoteConfig;
    private final GuitarPreferences guitarPreferences;
    private final SongRepository songsRepository;
    private final GamePreferences gamePreferences;
    private final GameSettings iaPreferences;
    private final EventTracker analytics;
    private final PlaybackListenerRegistry networkProvider;
    private final ScreenEvents overlayShowResolver;
    private final ContentUnlocker contentUnlocker;

    /**
     * The raw Lazy fields lose their type, so the private getters below cast getValue() back to
     * the concrete class. This one FutureSoundManager instance serves both getAudioLoader and
     * getTextureLoader.
     */
    private final Lazy futureSoundManager = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<FutureSoundManager>() {
        @Override
        public final FutureSoundManager invoke() {
            return new FutureSoundManager(activity);
        }
    });
    private final Lazy subscriptionManager = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<LocalizedStringResolver>() {
        @Override
        public final LocalizedStringResolver invoke() {
            return new LocalizedStringResolver(activity);
        }
    });
    /**
     * Wraps the injected PromoManager and is handed out by getStorage as an ApiClient.
     */
    private final Lazy remoteLoader = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<RemoteFeatureRepository>() {
        @Override
        public final RemoteFeatureRepository invoke() {
            return new RemoteFeatureRepository(remoteConfig);
        }
    });
    /**
     * Becomes the LevelView that getPreferences hands out, created on that getter's first call.
     */
    private final Lazy mainMenu = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<GameFinishShareHandler>() {
        @Override
        public final GameFinishShareHandler invoke() {
            return new GameFinishShareHandler(activity);
        }
    });
    /**
     * Created on the first getChordChooserController call and returned as an OverlayView.
     */
    private final Lazy chordModeScreen = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<ChordChooserDisplay>() {
        @Override
        public final ChordChooserDisplay invoke() {
            return new ChordChooserDisplay(activity);
        }
    });

    /**
     * Only stores references; no lazy value is created until a getter asks for it, so the Activity
     * is not used here.
     */
    public ServiceLocator(@NotNull Activity activity,
                          @NotNull PromoManager remoteConfig,
                          @NotNull GuitarPreferences guitarPreferences,
                          @NotNull SongRepository songsRepository,
                          @NotNull GamePreferences gamePreferences,
                          @NotNull GameSettings iaPreferences,
                          @NotNull EventTracker analytics,
                          @NotNull PlaybackListenerRegistry networkProvider,
                          @NotNull ScreenEvents overlayShowResolver,
                          @NotNull ContentUnlocker contentUnlocker) {
        this.activity = activity;
        this.remoteConfig = remoteConfig;
        this.guitarPreferences = guitarPreferences;
        this.songsRepository = songsRepository;
        this.gamePreferences = gamePreferences;
        this.iaPreferences = iaPreferences;
        this.analytics = analytics;
        this.networkProvider = networkProvider;
        this.overlayShowResolver = overlayShowResolver;
        this.contentUnlocker = contentUnlocker;
    }

    @NotNull
    @Override
    public ScreenEvents getScreenFactory() {
        return overlayShowResolver;
    }

    @NotNull
    @Override
    public EventTracker getSoundManager() {
        return analytics;
    }

    @NotNull
    @Override
    public AudioEngine getAudioLoader() {
        // Returns the same cached instance as getTextureLoader, viewed as an AudioEngine.
        return getFutureSoundManager();
    }

    @NotNull
    @Override
    public PlaybackListenerRegistry getInputHandler() {
        return networkProvider;
    }

    @NotNull
    @Override
    public Preferences2 getTextureLoader() {
        return getFutureSoundManager();
    }

    @NotNull
    @Override
    public OverlayView getChordChooserController() {
        return getOverlayManager();
    }

    @NotNull
    @Override
    public GuitarPreferences getSettings() {
        return guitarPreferences;
    }

    @NotNull
    @Override
    public LevelView getPreferences() {
        return getMainMenuScreen();
    }

    @NotNull
    @Override
    public ApiClient getStorage() {
        return getRemoteLoader();
    }

    @NotNull
    @Override
    public GameSettings getBilling() {
        return iaPreferences;
    }

    @NotNull
    @Override
    public SongRepository getNetwork() {
        return songsRepository;
    }

    @NotNull
    @Override
    public Localizer getLocalizer() {
        return getSubscriptionManager();
    }

    @NotNull
    @Override
    public ContentUnlocker getAdsProvider() {
        return contentUnlocker;
    }

    @NotNull
    @Override
    public GamePreferences getLogger() {
        return gamePreferences;
    }

    @NotNull
    private final OverlayView getOverlayManager() {
        // The raw Lazy yields Object, so the value is cast to OverlayView here.
        return (OverlayView) chordModeScreen.getValue();
    }

    private final RemoteFeatureRepository getRemoteLoader() {
        return (RemoteFeatureRepository) remoteLoader.getValue();
    }

    private final GameFinishShareHandler getMainMenuScreen() {
        return (GameFinishShareHandler) mainMenu.getValue();
    }

    private final FutureSoundManager getFutureSoundManager() {
        return (FutureSoundManager) futureSoundManager.getValue();
    }

    private final LocalizedStringResolver getSubscriptionManager() {
        return (LocalizedStringResolver) subscriptionManager.getValue();
    }
}
