/*
 * Stores the session counter under one key of a private preferences file and serves both reading
 * it (getSessionNumber) and advancing it (nextSessionNumber). The value passed to PrefsIntProperty
 * with that key comes from a migration strategy: zero for a fresh install, the count
 * LegacySessionReader reads for a legacy migration, or a supplied fixed number. All reads and
 * writes go through that property, using the single property handle in properties.
 */
package app.session.storage;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.migration.LegacySessionReader;
import app.migration.SessionNumberMigrationStrategy;
import app.provider.SessionNumberProvider;
import app.util.prefs.PrefsIntProperty;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.NoWhenBranchMatchedException;
import kotlin.reflect.KProperty;

// Keeps the session number in shared preferences.
public final class SharedPrefsSessionNumber implements SessionNumberIncrementer, SessionNumberProvider {
    private final Application application;
    private final SharedPreferences prefs;
    private final PrefsIntProperty sessionNumberDelegate;
    /**
     * Property handle passed to the delegate on every read and write; index 0 is its only entry.
     */
    static final KProperty[] properties = new KProperty[] { (KProperty) Reflection.property1(new PropertyReference1Impl(SharedPrefsSessionNumber.class, "prefsSessionNumber", "getPrefsSessionNumber()I", 0)) };

    public SharedPrefsSessionNumber(Application application, SessionNumberMigrationStrategy sessionNumberMigrationStrategy) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(sessionNumberMigrationStrategy, "sessionNumberMigrationStrategy");
        this.application = application;
        // MODE_PRIVATE restricts the preferences file to this app.
        SharedPreferences sharedPreferences = this.application.getSharedPreferences("com.example.session.prefs", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "application.getSharedPre\u2026ME, Context.MODE_PRIVATE)");
        this.prefs = sharedPreferences;
        // The strategy is resolved on every construction, so a legacy strategy reads the old store
        // each time this class is built.
        int n = resolveInitialNumber(sessionNumberMigrationStrategy);
        this.sessionNumberDelegate = new PrefsIntProperty(this.prefs, "KEY_SESSION_NUMBER", n);
    }

    private final int resolveInitialNumber(SessionNumberMigrationStrategy sessionNumberMigrationStrategy) {
        int n;
        // FreshInstall and LegacyMigration are compared by equality with their single instances,
        // while FixedSessionNumber is matched by type because it carries a value.
        if (Intrinsics.areEqual(sessionNumberMigrationStrategy, SessionNumberMigrationStrategy.FreshInstall.INSTANCE)) {
            n = 0;
        } else if (Intrinsics.areEqual(sessionNumberMigrationStrategy, SessionNumberMigrationStrategy.LegacyMigration.INSTANCE)) {
            n = new LegacySessionReader(this.application).readSessionNumber();
        } else if (sessionNumberMigrationStrategy instanceof SessionNumberMigrationStrategy.FixedSessionNumber) {
            n = ((SessionNumberMigrationStrategy.FixedSessionNumber)sessionNumberMigrationStrategy).getSessionNumber();
        } else {
            // Any other strategy subtype makes construction fail with
            // NoWhenBranchMatchedException.
            throw new NoWhenBranchMatchedException();
        }
        return n;
    }

    @Override
    public int getSessionNumber() {
        return this.readNumber();
    }

    @Override
    public int nextSessionNumber() {
        // Writes the sum, then reads it back rather than returning the sum directly. For example,
        // a stored 4 is written as 5 and then read. At Integer.MAX_VALUE the sum wraps to
        // Integer.MIN_VALUE.
        this.writeNumber(this.readNumber() + 1);
        return this.readNumber();
    }

    private final int readNumber() {
        return ((Number)this.sessionNumberDelegate.getValue((Object)this, SharedPrefsSessionNumber.properties[0])).intValue();
    }

    private final void writeNumber(int n) {
        this.sessionNumberDelegate.setValue((Object)this, SharedPrefsSessionNumber.properties[0], n);
    }
}
