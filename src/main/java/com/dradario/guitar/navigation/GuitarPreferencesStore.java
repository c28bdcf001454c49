/*
 * Stores the guitar game's persistent state in the guitar_pref preferences store through Kotlin
 * property delegates. The state is the chosen level, a featured song, a featured timestamp, three
 * shown flags and the last build number. The level and the song are kept as Gson JSON strings and
 * decoded on every read; the other values are stored directly. The same stored values are also
 * exposed under the method names of the game, common and core preference interfaces, so several
 * callers read and write one shared set of keys.
 */
package com.dradario.guitar.navigation;

import android.app.Application;

import com.dradario.guitar.prefs.SharedPreferencesStore;
import com.google.gson.Gson;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import app.common.domain.AppPreferences;
import app.shared.core.Preferences;
import lib.core.game.GuitarPreferences;
import lib.core.game.ItemSelection;
import app.songs.model.GameSong;
import app.prefs.delegate.BasePreferenceDelegate;
import app.prefs.delegate.PreferencesEditor;
import app.prefs.delegate.StringPreferenceDelegate;

public final class GuitarPreferencesStore implements GuitarPreferences, AppPreferences, Preferences {
    /**
     * Property references passed to each delegate's getValue and setValue. Each accessor picks its
     * reference by a fixed index: 0 level, 1 featured song, 2 featured time, 3 featured shown, 4
     * level bubble, 5 unlock dialog, 6 build number. The order here must match those indexes.
     */
    static final KProperty[] propertyDelegates = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(GuitarPreferencesStore.class, "levelTransform", "getLevelTransform()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(GuitarPreferencesStore.class, "featuredSongTransform", "getFeaturedSongTransform()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(GuitarPreferencesStore.class, "featuredTime", "getFeaturedTime()J", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(GuitarPreferencesStore.class, "wasFeaturedShown", "getWasFeaturedShown()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(GuitarPreferencesStore.class, "wasLevelBubbleShown", "getWasLevelBubbleShown()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(GuitarPreferencesStore.class, "shouldShowUnlockDialog", "getShouldShowUnlockDialog()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(GuitarPreferencesStore.class, "previousBuildNumber", "getPreviousBuildNumber()I", 0))};
    private final Gson gson;
    private final PreferencesEditor preferences;
    private final StringPreferenceDelegate levelTransform;
    private final StringPreferenceDelegate featuredSongTransform;
    private final BasePreferenceDelegate featuredTime;
    private final BasePreferenceDelegate featuredShown;
    private final BasePreferenceDelegate levelBubbleShown;
    private final BasePreferenceDelegate unlockDialogShown;
    private final BasePreferenceDelegate previousBuildNumber;

    public GuitarPreferencesStore(Application application) {
        // Every delegate below reads and writes this one store, named guitar_pref. GameSettings
        // uses a separate store.
        this.preferences = new SharedPreferencesStore(application, "guitar_pref");
        this.gson = new Gson();
        this.levelTransform = new StringPreferenceDelegate(this.preferences, "level", false);
        this.featuredSongTransform = new StringPreferenceDelegate(this.preferences, "featured_song", false);
        // The 16 and the final null follow Kotlin's default-argument convention: the mask leaves
        // the fifth parameter at its default. The third argument fixes the value's type, a Long 0
        // here and an Integer 0 for the build number.
        this.featuredTime = new BasePreferenceDelegate(this.preferences, "featured_time", 0L, false, null, 16, null);
        this.featuredShown = new BasePreferenceDelegate(this.preferences, "featured_shown", Boolean.FALSE, false, null, 16, null);
        this.levelBubbleShown = new BasePreferenceDelegate(this.preferences, "level_bubble_shown", Boolean.FALSE, false, null, 16, null);
        this.unlockDialogShown = new BasePreferenceDelegate(this.preferences, "should_show_unlock_dialog", Boolean.FALSE, false, null, 16, null);
        this.previousBuildNumber = new BasePreferenceDelegate(this.preferences, "previous_build_version", 0, false, null, 16, null);
    }

    public ItemSelection getLevel() {
        String transform = getLevelTransform();
        ItemSelection level;
        // A missing string, or JSON that Gson parses to null, falls back to a zero ItemSelection,
        // so callers never get null. For example, setLevel(null) stores the text null, which reads
        // back as null. Malformed text throws a Gson syntax exception instead.
        if (transform != null) {
            ItemSelection parsed = this.gson.fromJson(transform, ItemSelection.class);
            level = parsed != null ? parsed : new ItemSelection(0, 0, 0);
        } else {
            level = new ItemSelection(0, 0, 0);
        }
        return level;
    }

    private String getFeaturedSongTransform() {
        return this.featuredSongTransform.getValue(this, propertyDelegates[1]);
    }

    public GameSong getFeaturedSong() {
        String transform = this.getFeaturedSongTransform();
        // Unlike getLevel there is no fallback here: a missing or JSON-null string gives a null
        // song, which callers must handle.
        GameSong song = transform != null ? (GameSong) this.gson.fromJson(transform, GameSong.class) : null;
        return song;
    }

    private String getLevelTransform() {
        return this.levelTransform.getValue(this, propertyDelegates[0]);
    }

    private void setFeaturedSongTransform(String value) {
        this.featuredSongTransform.setValue(this, propertyDelegates[1], value);
    }

    public void setFeaturedSong(GameSong song) {
        // Gson turns a null song into the text null, which getFeaturedSong later reads back as
        // null.
        this.setFeaturedSongTransform(this.gson.toJson(song));
    }

    private void setLevelTransform(String value) {
        this.levelTransform.setValue(this, propertyDelegates[0], value);
    }

    public void setLevel(ItemSelection value) {
        this.setLevelTransform(this.gson.toJson(value));
    }

    public void setPreviousBuildNumber(int buildVersion) {
        this.previousBuildNumber.setValue(this, propertyDelegates[6], buildVersion);
    }

    public void updateBuildNumber(int buildVersion) {
        // Only ever raises the stored number. For example, a stored 42 followed by a call with 40
        // leaves 42 in place, while a call with 43 stores 43.
        if (buildVersion > this.getPreviousBuildNumber()) {
            this.setPreviousBuildNumber(buildVersion);
        }
    }

    public void setUnlockDialogShown(boolean shouldShowUnlockDialog) {
        // Writes the should_show_unlock_dialog key; setNewLevelReached writes the same key through
        // this method.
        this.unlockDialogShown.setValue(this, propertyDelegates[5], shouldShowUnlockDialog);
    }

    public long getFeaturedTime() {
        // The delegate returns an Object, so the value is cast to Number and converted to long.
        return ((Number) this.featuredTime.getValue(this, propertyDelegates[2])).longValue();
    }

    public void setFeaturedShown(boolean featuredDone) {
        this.featuredShown.setValue(this, propertyDelegates[3], featuredDone);
    }

    public void setFeaturedTime(long time) {
        this.featuredTime.setValue(this, propertyDelegates[2], time);
    }

    public boolean isLevelBubbleShown() {
        return ((Boolean) this.levelBubbleShown.getValue(this, propertyDelegates[4])).booleanValue();
    }

    public boolean isUnlockDialogShown() {
        return ((Boolean) this.unlockDialogShown.getValue(this, propertyDelegates[5])).booleanValue();
    }

    public void setLevelBubbleShown(boolean shown) {
        this.levelBubbleShown.setValue(this, propertyDelegates[4], shown);
    }

    public boolean isFeaturedShown() {
        return ((Boolean) this.featuredShown.getValue(this, propertyDelegates[3])).booleanValue();
    }

    public int getPreviousBuildNumber() {
        return ((Number) this.previousBuildNumber.getValue(this, propertyDelegates[6])).intValue();
    }

    // The game's names for the player's level selection and the song it last took from the
    // featured slot.

    @Override
    public ItemSelection getSelection() {
        return getLevel();
    }

    @Override
    public void saveSelection(ItemSelection selection) {
        setLevel(selection);
    }

    @Override
    public GameSong getLastPlayedSong() {
        return getFeaturedSong();
    }

    @Override
    public void setLastPlayedSong(GameSong song) {
        setFeaturedSong(song);
    }

    @Override
    public void setLastPlayedTime(long time) {
        setFeaturedTime(time);
    }

    @Override
    public void setNewLevelReached(boolean reached) {
        // Reaching a new level sets the same flag that isUnlockDialogShown reads.
        setUnlockDialogShown(reached);
    }

    // What the catalog sync reads: a featured song is still to be offered until it was shown, and
    // a song's level is checked against the player's level.

    @Override
    public boolean isFeaturePending() {
        // Pending is simply the inverse of the featured-shown flag, so a feature stays pending
        // until setFeaturedShown(true) is stored.
        return !isFeaturedShown();
    }

    @Override
    public void setFeatured(GameSong song) {
        setFeaturedSong(song);
    }

    @Override
    public Clock getClock() {
        // Returns a lambda, so every call on the clock reads the stored level again instead of
        // keeping the value from when getClock ran. An empty or null level string gives the level
        // of the zero ItemSelection.
        return () -> getLevel().getLevel();
    }

    // The version check's names for the stored build number.

    @Override
    public int getLastVersionCode() {
        // Reads the same key as getPreviousBuildNumber.
        return getPreviousBuildNumber();
    }

    @Override
    public void setLastVersionCode(int versionCode) {
        // Writes directly, so unlike updateBuildNumber this can also lower the stored number.
        setPreviousBuildNumber(versionCode);
    }
}
