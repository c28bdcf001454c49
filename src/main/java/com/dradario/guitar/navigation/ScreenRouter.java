/*
 * Routes screen requests to fragments. showScreen records the previous and current screen, builds
 * the matching fragment and shows it through FragmentNavigator. Because the router registers
 * itself as a fragment lifecycle callback, the listener learns of a change only when a fragment's
 * view is created. Back presses go either to the current fragment or to the gdx navigator, and the
 * finish screen also switches the gdx side to the current screen.
 */
package com.dradario.guitar.navigation;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dradario.guitar.chordfinder.ChordFinderFragment;
import com.dradario.guitar.choosemode.ChooseModeFragment;
import com.dradario.guitar.finishscreen.FinishScreenFragment;
import com.dradario.guitar.morepromo.PromoFragment;
import com.dradario.guitar.onboarding.OnboardingFragment;
import com.dradario.guitar.songlist2.SongListFragment;
import com.dradario.guitar.splitscreen.SplitScreenFragment;
import com.dradario.guitar.ui.main.SplashFragment;
import com.dradario.guitar.ui.specialoffer.SpecialOfferFragment;

import app.navigation.ScreenChange;
import app.navigation.ScreenChangeListener;
import app.navigation.ScreenNavigator;
import app.screens.ScreenParams;
import app.screens.Screen2;


public final class ScreenRouter extends FragmentManager.FragmentLifecycleCallbacks implements ScreenNavigator {
    private final FragmentNavigator fragmentNavigator;
    private final com.dradario.guitar.ScreenNavigator gdxNavigator;
    private ScreenChangeListener listener;
    private Screen2 currentScreen;
    private Screen2 previousScreen;

    public ScreenRouter(FragmentNavigator fragmentNavigator, com.dradario.guitar.ScreenNavigator gdxNavigator) {
        this.fragmentNavigator = fragmentNavigator;
        this.gdxNavigator = gdxNavigator;
        // Both screens start as EMPTY, so the first reported change goes from EMPTY to the first
        // screen shown.
        currentScreen = previousScreen = Screen2.EMPTY;
        // Registering here means every fragment view created in the container from now on reaches
        // onFragmentViewCreated.
        fragmentNavigator.registerLifecycleCallback(this);
    }

    @Override
    public void addListener(ScreenChangeListener listener) {
        // Only one listener is kept: a later call replaces the earlier one, and passing null stops
        // notifications.
        this.listener = listener;
    }

    @Override
    public void showScreen(Screen2 type, ScreenParams params) {
        // The history is updated before the fragment is committed, because the commit runs
        // synchronously and onFragmentViewCreated reads these fields.
        this.previousScreen = currentScreen;
        this.currentScreen = type;
        Fragment fragment = this.createFragment(type, params);
        this.fragmentNavigator.showFragment(fragment);
    }

    @Override
    public boolean onBackPressed() {
        // For native screens the current fragment decides. For other screens the result is whether
        // the gdx navigator reports its screen ready.
        return this.currentScreen.isNativeScreen()?this.fragmentNavigator.handleBackPressed():this.gdxNavigator.isScreenReady();
    }

    private Fragment createFragment(Screen2 screen, ScreenParams params) {
        Fragment fragment;
        switch(screen) {
        case SONG_BOOK:
            fragment = (Fragment)(new SongListFragment());
            break;
        case FREE_PLAY:
            fragment = (Fragment)(new ChooseModeFragment());
            break;
        case LEARN_CHORDS:
            fragment = (Fragment)(new ChordFinderFragment());
            break;
        // LEARN_SOLOS gets a plain, empty Fragment.
        case LEARN_SOLOS:
            fragment = (Fragment)(new Fragment());
            break;
        case ONBOARDING:
            fragment = (Fragment)(new OnboardingFragment());
            break;
        case MORE_APPS:
            fragment = (Fragment)(new PromoFragment());
            break;
        case SPLIT_PROMO:
            fragment = SplitScreenFragment.Companion.newInstance(params);
            break;
        case SPLASH:
            fragment = (Fragment)(new SplashFragment());
            break;
        case SPECIAL_OFFER:
            fragment = (Fragment)(new SpecialOfferFragment());
            break;
        // Any screen value not listed above gets the finish screen.
        default:
            fragment = (Fragment)(new FinishScreenFragment());
        }

        return fragment;
    }

    @Override
    public void onFragmentViewCreated(FragmentManager manager, Fragment fragment, View view, Bundle savedInstanceState) {
        super.onFragmentViewCreated(manager, fragment, view, savedInstanceState);
        // Sent for every fragment view created in this manager, not only fragments from
        // showScreen, using whatever pair was last recorded.
        ScreenChange screenChange = new ScreenChange(this.previousScreen, this.currentScreen);
        ScreenChangeListener screenListener = this.listener;
        if (screenListener != null) {
            screenListener.onScreenChanged(screenChange);
        }

        // The finish screen also needs the gdx side switched to the current screen
        if (fragment instanceof FinishScreenFragment) {
            this.syncGdxScreen();
        }

    }

    private void syncGdxScreen() {
        this.gdxNavigator.showScreen(this.currentScreen);
    }
}
