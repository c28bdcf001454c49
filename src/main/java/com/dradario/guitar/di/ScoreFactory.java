/*
 * Wraps the SessionManager found under ScoreSessionManagerToken in a new UserSessionCounter. The
 * activity goes unused, and AppModuleConfig registers this factory for the SessionCounter binding.
 */
package com.dradario.guitar.di;

import android.app.Activity;

import com.dradario.guitar.promo.ads.UserSessionCounter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.session.SessionManager;

final class ScoreFactory extends Lambda<UserSessionCounter> implements Function2<f.f.a.a.h_2, Activity, UserSessionCounter> {
    public static final ScoreFactory INSTANCE = new ScoreFactory();

    @Override
    public final UserSessionCounter invoke(f.f.a.a.h_2 container, Activity it) {
        SessionManager sessionManager = container.a().b(new ScoreSessionManagerToken(), null);
        return new UserSessionCounter(sessionManager);
    }

    /**
     * Arity 2 for Kotlin's Lambda base, matching Function2.
     */
    ScoreFactory() {
        super(2);
    }
}
