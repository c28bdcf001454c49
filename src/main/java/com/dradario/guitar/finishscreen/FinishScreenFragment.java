/*
 * Hosts the GuitarGame in a libGDX fragment and returns to the song book when the game exits.
 * onCreateView resolves the game through the kodein field and hands it to initializeForView. exit
 * resolves a ScreenNavigator for the hosting activity and posts the SONG_BOOK switch to a
 * main-looper Handler. Back presses are left to ScreenHandlerKt.allowsBack, and the cache map is
 * cleared in onDestroyView.
 */
package com.dradario.guitar.finishscreen;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.badlogic.gdx.backends.android.AndroidFragmentApplication;
import com.dradario.guitar.GuitarGame;

import app.navigation.ScreenNavigator;
import app.screens.Screen2;
import app.screens.ScreenHandler;

import java.util.HashMap;

public final class FinishScreenFragment extends AndroidFragmentApplication implements f.f.a.a.s, ScreenHandler {
    private final f.f.a.a.r kodein;
    private final Handler handler;
    
    public GuitarGame game;
    private HashMap cache;

    @Override
    public f.f.a.a.r a() {
        return this.kodein;
    }

    @Override
    public void exit() {
        // Runs super.exit() before the lookup; requireActivity throws IllegalStateException if the
        // fragment is already detached.
        super.exit();
        f.f.a.a.h_2 container = this.a().c();
        FragmentActivity activity = this.requireActivity();
        ScreenNavigator manager = com.github.salomonbrys.kodein.KodeinAwareKt.Instance(com.github.salomonbrys.kodein.KodeinAwareKt.With(container, new ActivityTypeToken(), activity), new RouterTypeToken(), null);
        // Queues the screen switch on the main thread instead of running it inside exit.
        this.handler.post(new FinishScreenFragment.SongBookNavigation(manager));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initializeForView receives this.game, so the lookup must run first; each new view
        // repeats it.
        this.initGame();
        return this.initializeForView(this.game);
    }

    private final void initGame() {
        f.f.a.a.h_2 container = this.a().c();
        FragmentActivity activity = this.requireActivity();
        this.game = com.github.salomonbrys.kodein.KodeinAwareKt.Instance(com.github.salomonbrys.kodein.KodeinAwareKt.With(container, new FragmentActivityTypeToken(), activity), new GameTypeToken(), null);
    }

    @Override
    public void onScoreChanged(int score, int starsCount) {
    }

    @Override
    public boolean onBackPressed() {
        return ScreenHandler.ScreenHandlerKt.allowsBack(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearCache();
    }

    public void clearCache() {
        HashMap cache = this.cache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Carries the navigator resolved in exit to the posted task.
     */
    private static final class SongBookNavigation implements Runnable {
        final ScreenNavigator manager;

        @Override
        public final void run() {
            ScreenNavigator.ScreenNavigatorKt.showScreenDefaults(manager, Screen2.SONG_BOOK, null, 2, null);
        }

        SongBookNavigation(ScreenNavigator manager) {
            this.manager = manager;
        }
    }

    public FinishScreenFragment() {
        this.kodein = new f.f.a.a.r(com.github.salomonbrys.kodein.android.k_2.b(this));
        // Main looper, so posted tasks run on the UI thread whichever thread calls exit.
        this.handler = new Handler(Looper.getMainLooper());
    }
}
