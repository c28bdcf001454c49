/*
 * Implements PreferencesEditor over one SharedPreferences file chosen by name at construction.
 * Getters that take a default pass straight through to the platform. The OrNull getters return
 * null for an absent key, except getStringOrNull, which reads with a null default; the others use
 * readOrNull's contains check and then delegate to the default-taking getter. Every put goes
 * through writeOrRemove, where a null value deletes the key and the commit flag chooses between
 * commit and apply.
 */
package com.dradario.guitar.prefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import app.prefs.delegate.PreferencesEditor;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SharedPreferencesStore implements PreferencesEditor {
    private final SharedPreferences sharedPreferences;

    public SharedPreferencesStore(Context context, String preferencesName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(preferencesName, "preferencesName");
        // MODE_PRIVATE keeps the preferences file readable only by this app.
        SharedPreferences prefs = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(prefs, "context.getSharedPrefere…me, Context.MODE_PRIVATE)");
        this.sharedPreferences = prefs;
    }

    @SuppressLint("ApplySharedPref")
    private <T> void writeOrRemove(boolean commit, String key, T value, Function2<? super SharedPreferences.Editor, ? super T, Unit> writer) {
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        // A null value removes the key, so putInt("k", null, false) deletes "k" instead of storing
        // anything.
        if (value != null) {
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            writer.invoke(editor, value);
        } else {
            editor.remove(key);
        }
        if (commit) {
            // commit writes synchronously on the calling thread, and its result is ignored here.
            // apply updates memory at once and writes in the background.
            editor.commit();
        } else {
            editor.apply();
        }
    }

    private final <T> T readOrNull(String key, Function1<? super String, ? extends T> reader) {
        // The contains check is what tells a missing key apart from a stored default: a stored 0
        // returns 0, while an absent key returns null.
        if (this.sharedPreferences.contains(key)) {
            return reader.invoke(key);
        }
        return null;
    }

    @Override
    public String getStringOrNull(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // getString already yields null for an absent key when given a null default, so no
        // contains check is needed.
        return this.sharedPreferences.getString(key, null);
    }

    @Override
    public Integer getIntOrNull(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return readOrNull(key, it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            // The 0 default is never returned because the key is known to exist. The lambda
            // ignores its argument and reuses key.
            return getInt(key, 0);
        });
    }

    @Override
    public Long getLongOrNull(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return readOrNull(key, it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            return getLong(key, 0L);
        });
    }

    @Override
    public Boolean getBooleanOrNull(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return readOrNull(key, it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            return getBoolean(key, false);
        });
    }

    @Override
    public Float getFloatOrNull(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return readOrNull(key, it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            return getFloat(key, 0.0F);
        });
    }

    @Override
    public String getString(String key, String defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        String string = this.sharedPreferences.getString(key, defaultValue);
        // Keeps the result non-null even if the platform returns null.
        return string != null ? string : defaultValue;
    }

    @Override
    public int getInt(String key, int defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Like the other typed getters, this throws ClassCastException if the key holds a value of
        // a different type.
        return this.sharedPreferences.getInt(key, defaultValue);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.sharedPreferences.getLong(key, defaultValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.sharedPreferences.getBoolean(key, defaultValue);
    }

    @Override
    public float getFloat(String key, float defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.sharedPreferences.getFloat(key, defaultValue);
    }

    @Override
    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        Set<String> stringSet = this.sharedPreferences.getStringSet(key, defaultValue);
        return stringSet != null ? stringSet : defaultValue;
    }

    @Override
    public void putString(String key, String value, boolean commit) {
        Intrinsics.checkNotNullParameter(key, "key");
        writeOrRemove(commit, key, value, (editor, it) -> {
            Intrinsics.checkNotNullParameter(editor, "$receiver");
            Intrinsics.checkNotNullParameter(it, "it");
            // writeOrRemove only invokes the writer with a non-null value, so it is never null
            // here.
            editor.putString(key, it);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void putInt(String key, Integer value, boolean commit) {
        Intrinsics.checkNotNullParameter(key, "key");
        writeOrRemove(commit, key, value, (editor, it) -> {
            Intrinsics.checkNotNullParameter(editor, "$receiver");
            // The Integer is unboxed into putInt, and a null value never reaches this lambda.
            editor.putInt(key, it);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void putLong(String key, Long value, boolean commit) {
        Intrinsics.checkNotNullParameter(key, "key");
        writeOrRemove(commit, key, value, (editor, it) -> {
            Intrinsics.checkNotNullParameter(editor, "$receiver");
            editor.putLong(key, it);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void putBoolean(String key, Boolean value, boolean commit) {
        Intrinsics.checkNotNullParameter(key, "key");
        writeOrRemove(commit, key, value, (editor, it) -> {
            Intrinsics.checkNotNullParameter(editor, "$receiver");
            editor.putBoolean(key, it);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void putFloat(String key, Float value, boolean commit) {
        Intrinsics.checkNotNullParameter(key, "key");
        writeOrRemove(commit, key, value, (editor, it) -> {
            Intrinsics.checkNotNullParameter(editor, "$receiver");
            editor.putFloat(key, it);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void putStringSet(String key, Set<String> value, boolean commit) {
        Intrinsics.checkNotNullParameter(key, "key");
        writeOrRemove(commit, key, value, (editor, it) -> {
            Intrinsics.checkNotNullParameter(editor, "$receiver");
            Intrinsics.checkNotNullParameter(it, "it");
            editor.putStringSet(key, it);
            return Unit.INSTANCE;
        });
    }
}
