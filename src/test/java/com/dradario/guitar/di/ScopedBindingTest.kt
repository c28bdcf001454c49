/*
 * Checks under Robolectric how the ShowState binding keys its instances on the activity. Asking
 * twice with one activity returns the same object, and two activities get different objects. A
 * lookup by the FragmentActivity type token on a FragmentActivity returns the object that the
 * Controller token lookup gives for it.
 */
package com.dradario.guitar.di

import android.app.Activity
import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.dradario.guitar.finishscreen.FragmentActivityTypeToken
import com.github.salomonbrys.kodein.android.p
import ads.source.ShowState
import f.f.a.a.e
import f.f.a.a.g0.q
import f.f.a.a.h_2
import com.github.salomonbrys.kodein.Instance
import com.github.salomonbrys.kodein.With
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** AppModuleConfig's ShowState binding: one ShowState per Activity, built by ConfigFactory. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScopedBindingTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets a container of its
     * own and no ShowState carries over between tests.
     */
    private val kodein: h_2 = h_2.e {
        a(ShowStateBindToken(), null, null)
            .a(q(ShowStateActivityToken(), ShowStateCreatedToken(), p.b, ConfigFactory.INSTANCE))
    }.c()

    /**
     * Both tests compare against this lookup, which passes the activity under the Controller
     * activity token.
     */
    private fun showStateOf(activity: Activity): ShowState =
        kodein.With(ControllerShowStateActivityToken(), activity).Instance(ControllerShowStateToken(), null)

    @Test
    fun eachActivityKeepsItsOwnShowState() {
        val first = Robolectric.buildActivity(Activity::class.java).get()
        val second = Robolectric.buildActivity(Activity::class.java).get()
        assertSame(showStateOf(first), showStateOf(first))
        assertNotSame(showStateOf(first), showStateOf(second))
    }

    @Test
    fun aFragmentActivityArgumentFindsTheActivityBinding() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).get()
        val byFragmentActivity: ShowState =
            kodein.With(FragmentActivityTypeToken(), activity).Instance(ShowStateBindToken(), null)
        assertSame(showStateOf(activity), byFragmentActivity)
    }
}
