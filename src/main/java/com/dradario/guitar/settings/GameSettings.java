/*
 * Keeps two game values, a tutorial-shown flag and a finish-screen count, in the game_prefs store
 * through Kotlin property delegates. The same values are also exposed under GamePreferences method
 * names. Every getter reads through its delegate rather than a cached field, so refresh has
 * nothing to reload.
 */
package com.dradario.guitar.settings;

import android.app.Application;

import com.dradario.guitar.prefs.SharedPreferencesStore;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import lib.core.game.GamePreferences;
import app.prefs.delegate.BasePreferenceDelegate;
import app.prefs.delegate.PreferencesEditor;

public final class GameSettings implements GamePreferences {
    /**
     * Index 0 is the tutorial flag's reference and index 1 the count's; the accessors pick them by
     * these fixed indexes.
     */
    static final KProperty[] propertyDelegates = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(GameSettings.class, "wasGameTutorialShown", "getWasGameTutorialShown()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(GameSettings.class, "finishScreenShowCount", "getFinishScreenShowCount()I", 0))};
    private final BasePreferenceDelegate finishCountPref;
    private final PreferencesEditor preferences;
    private final BasePreferenceDelegate tutorialShownPref;

    public GameSettings(Application application) {
        this.preferences = new SharedPreferencesStore(application, "game_prefs");
        this.tutorialShownPref = new BasePreferenceDelegate(this.preferences, "tutorial_shown", Boolean.FALSE, false, null, 16, null);
        // This class only reads the finish_count key; getScore and getFinishScreenShowCount both
        // report it.
        this.finishCountPref = new BasePreferenceDelegate(this.preferences, "finish_count", 0, false, null, 16, null);
    }

    public void onFinishScreenShown() {
        // Only reads the stored count, nothing is written back
        getFinishScreenShowCount();
    }

    public int getFinishScreenShowCount() {
        // The delegate returns an Object, so the value is cast to Number and converted to int.
        return ((Number) this.finishCountPref.getValue(this, propertyDelegates[1])).intValue();
    }

    public void setWasGameTutorialShown(boolean shown) {
        // Writes the tutorial_shown key; setTutorialShown writes the same key through this method.
        this.tutorialShownPref.setValue(this, propertyDelegates[0], Boolean.valueOf(shown));
    }

    public boolean isWasGameTutorialShown() {
        return ((Boolean) this.tutorialShownPref.getValue(this, propertyDelegates[0])).booleanValue();
    }

    // The game's names for the same values: the finish screen's count and the tutorial flag.

    @Override
    public void refresh() {
        // Every read goes to the stored value, so there is nothing to reload.
    }

    @Override
    public int getScore() {
        // The game's score is this stored finish-screen count, not a separate key.
        return getFinishScreenShowCount();
    }

    @Override
    public void setTutorialShown(boolean shown) {
        setWasGameTutorialShown(shown);
    }

    @Override
    public boolean isTutorialShown() {
        return isWasGameTutorialShown();
    }
}
