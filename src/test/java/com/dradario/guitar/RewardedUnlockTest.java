/*
 * Drives a song unlock through a rewarded ad from end to end under Robolectric. unlocker() builds
 * an ad manager with banner, interstitial and rewarded ads and a ready ShowState, and unlock()
 * hands that adapter to a SongUnlocker and drains the main looper so its callbacks land in the
 * unlocked and errors lists. The static AdManager.outcome decides whether the ad completes or
 * closes early, so it is set before unlocker() and restored after each test. A restart is modelled
 * by building a second adapter or state holder over the same activity preferences. The last test
 * bypasses the adapter and drives ContentUnlocker directly with an ad loader that never becomes
 * available.
 */
package com.dradario.guitar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ads.source.ContentUnlocker;
import ads.source.SharedPrefsStateHolder;
import ads.source.ShowState;
import ads.source.api.AdCallbackBase;
import ads.source.api.AdEvents;
import ads.source.api.AdLoader;
import ads.source.api.AdMetadata;
import ads.source.api.Queue;
import analytics.bridge.AnalyticsAdapter;
import app.songs.model.GameSong;
import app.unlock.SongUnlockable;
import app.unlock.SongUnlocker;
import f.sdk.analytics.Analyst;
import kotlin.Unit;
import shared.lib.ads.core.AdManager;
import shared.lib.mediation.banner.BannerAd;
import shared.lib.mediation.fullscreen.InterstitialAd;
import shared.lib.mediation.fullscreen.RewardedVideoAd;

/** The rewarded unlock: SongUnlocker → AdsUnlockerAdapter → ads.source.ContentUnlocker → the ad stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RewardedUnlockTest {
    /**
     * Filled by unlock()'s success callback. JUnit builds a fresh test instance per test, so both
     * lists start empty in every test.
     */
    private final List<GameSong> unlocked = new ArrayList<>();
    private final List<Throwable> errors = new ArrayList<>();

    /**
     * AdManager.outcome is static, so a test that sets CLOSED_EARLY would otherwise leak it into
     * later tests that expect a completed ad.
     */
    @After
    public void resetOutcome() {
        AdManager.outcome = AdManager.Outcome.COMPLETE;
    }

    /** The activity's ad stack as the factories in di/ build it, and its unlocker. */
    private AdsUnlockerAdapter unlocker() {
        // Each call builds a new activity and ad stack. Only the preferences behind them carry
        // over between calls, which is what the restart checks rely on.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager adManager = new AdManager(activity.getApplication(), () -> 1, new AnalyticsAdapter(new Analyst()));
        BannerAd banner = new BannerAd(activity, null, 2, null);
        InterstitialAd interstitial = new InterstitialAd(activity, false, 2, null);
        RewardedVideoAd rewarded = new RewardedVideoAd(activity, false, 2, null);
        banner.setAutoLoad(true);
        interstitial.setAutoLoad(true);
        rewarded.setAutoLoad(true);
        adManager.addAds(banner, interstitial, rewarded);
        adManager.setEnabled(false);
        ShowState showState = new ShowState();
        // as the activity does once it can show an ad
        showState.markReady();
        return new AdsUnlockerAdapter(activity, adManager, showState);
    }

    /**
     * Requests an unlock of one fixed song id and returns the song so the caller can check its
     * lock flag. Errors and unlocked songs are appended to the test's lists.
     */
    private GameSong unlock(AdsUnlockerAdapter adapter) {
        GameSong song = new GameSong("song-7", "song-7", "Artist", "Title", "", false, true,
                Collections.emptyList(), 0, 0, 0, 0, 0, 0, false);
        new SongUnlocker(adapter, io.reactivex.Observable.just(true)).unlockSong(song, "song_book",
                error -> { errors.add(error); return Unit.INSTANCE; },
                s -> { unlocked.add(s); return Unit.INSTANCE; });
        // Runs whatever the unlock queued on the main looper. Assertions made before this would
        // not see callbacks delivered through it.
        shadowOf(Looper.getMainLooper()).idle();
        return song;
    }

    @Test
    public void watchingTheRewardedAdUnlocksTheSongAndTheUnlockIsKeptAfterARestart() {
        GameSong song = unlock(unlocker());

        assertEquals(List.of(song), unlocked);
        assertFalse(song.isLockedByAds());
        // a restart: a new activity, a new unlock engine and holder over the same preferences
        assertFalse(unlocker().canUnlock(new SongUnlockable("song-7")));
        assertTrue(unlocker().canUnlock(new SongUnlockable("song-8")));
        assertTrue(errors.isEmpty());
    }

    @Test
    public void closingTheAdEarlyLeavesTheSongLocked() {
        // Set before unlocker() so that the ad stack built there sees it.
        AdManager.outcome = AdManager.Outcome.CLOSED_EARLY;
        AdsUnlockerAdapter adapter = unlocker();
        GameSong song = unlock(adapter);

        assertTrue(unlocked.isEmpty());
        assertTrue(song.isLockedByAds());
        // Both the same adapter and a freshly built one still allow song-7, so an early close
        // records nothing, either in memory or in preferences.
        assertTrue(adapter.canUnlock(new SongUnlockable("song-7")));
        assertTrue(unlocker().canUnlock(new SongUnlockable("song-7")));
    }

    @Test
    public void discardingTheLastUnlockIsKeptAfterARestart() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Queue<AdMetadata> holder = SharedPrefsStateHolder.create(activity);
        SongUnlockable item = new SongUnlockable("song-9");
        // add and then discard run on one holder. The second holder, created over the same
        // activity, reads the result from storage, and remove returning true shows the item is
        // still found there.
        holder.add(item);
        holder.discard(item);

        assertTrue(SharedPrefsStateHolder.<AdMetadata>create(activity).remove(item));
    }

    @Test
    public void anAdThatNeverLoadsTimesOutAndTheNextUnlockAsksForAnAdAgain() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> loads = new ArrayList<>();
        // Never available and never raises events, so the unlock can only end through its own
        // timeout. load records each impression source it is asked for.
        AdLoader silent = new AdLoader() {
            @Override public boolean isAvailable() { return false; }
            @Override public void load(String impressionSource) { loads.add(impressionSource); }
            @Override public void setEvents(AdEvents events) { }
            @Override public void show(String impressionSource) { }
        };
        ContentUnlocker unlocker = ContentUnlocker.companion.createBuilder(activity.getApplication(), silent,
                new ShowState(), SharedPrefsStateHolder.create(activity)).build();
        List<String> closed = new ArrayList<>();
        AdCallbackBase callback = new AdCallbackBase() {
            @Override public void onFinished() { }
            @Override public void onClosed() { closed.add("closed"); }
        };
        unlocker.unlockItem(new SongUnlockable("song-7"), callback, "song_book");
        // the unlock gives up after 8 s without an ad event
        for (long end = System.currentTimeMillis() + 12000; closed.isEmpty() && System.currentTimeMillis() < end; ) {
            // Polls real time for up to 12 s, past the 8 s timeout, and idles the looper every 100
            // ms so the close callback can run. If the close never comes, the loop ends and the
            // assertions fail instead of hanging.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The second request is not waited on. It only has to start a new load, which the two
        // entries in loads prove, while closed still holds the single close from the first
        // request.
        unlocker.unlockItem(new SongUnlockable("song-7"), callback, "song_book");

        assertEquals(List.of("closed"), closed);
        assertEquals(List.of("song_book", "song_book"), loads);
    }
}
