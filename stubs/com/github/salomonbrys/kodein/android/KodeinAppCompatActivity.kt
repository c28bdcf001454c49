// Stand-in: kodein-android 4.1's KodeinAppCompatActivity on androidx (the served one extends the support library's AppCompatActivity, absent here; this class replaces it).
package com.github.salomonbrys.kodein.android

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.KodeinInjector
import f.f.a.a.h_2

/**
 * KodeinAppCompatActivity: gets its own container in onCreate (the application's, with this
 * Activity bound as Context, Activity, FragmentActivity and AppCompatActivity, and its managers);
 * its activity-scope registry goes in onDestroy.
 */
abstract class KodeinAppCompatActivity : AppCompatActivity(), f_2 {

    final override val injector = KodeinInjector()

    // KodeinInjected's defaults, spelt out: Kotlin would look for them on the Java interface between.
    override fun inject(kodein: Kodein) = injector.inject(kodein)

    override fun onInjected(cb: (Kodein) -> Unit) = injector.onInjected(cb)

    override fun A0(): AppCompatActivity = f_2.a.b(this)

    override fun Q0(): h_2.g_2 = f_2.a.f(this)

    override fun c(): d<in AppCompatActivity> = f_2.a.c(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        f_2.a.d(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        f_2.a.a(this)
        super.onDestroy()
    }
}
