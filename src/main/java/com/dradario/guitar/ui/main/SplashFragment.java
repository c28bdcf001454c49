/*
 * A splash screen fragment that inflates fragment_splash, reports every back press as handled,
 * ignores score changes and clears its view cache when its view is destroyed.
 */
package com.dradario.guitar.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dradario.guitar.game.player.R;

import app.screens.ScreenHandler;

import java.util.HashMap;

public final class SplashFragment extends Fragment implements ScreenHandler {
    private HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_splash, container, false);
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public void onScoreChanged(int combo, int score) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    public void clearViewCache() {
        HashMap cache = this.viewCache;
        // The cache may be null, so it is cleared only when present.
        if (cache != null) {
            cache.clear();
        }

    }
}
