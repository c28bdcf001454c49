package com.dradario.guitar.host

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.navigation.ScreenChangeListener
import app.navigation.ScreenNavigator
import app.screens.Screen2
import app.screens.ScreenParams
import com.github.salomonbrys.kodein.android.KodeinAppCompatActivity
import org.robolectric.Robolectric

/** An activity on the test application's container, as the program's activities are, holding one fragment. */
class FragmentHostActivity : KodeinAppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_NoActionBar)
        super.onCreate(savedInstanceState)
    }

    companion object {
        /** Starts a host activity and shows the fragment in it. */
        fun show(fragment: Fragment): FragmentHostActivity {
            val activity = Robolectric.buildActivity(FragmentHostActivity::class.java).setup().get()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            return activity
        }
    }
}

/** A navigator that records the screens it is asked for. */
class RecordingNavigator : ScreenNavigator {
    val shown = mutableListOf<Screen2>()
    override fun showScreen(screen: Screen2, options: ScreenParams?) {
        shown += screen
    }
    override fun onBackPressed() = false
    override fun addListener(listener: ScreenChangeListener) {}
}
