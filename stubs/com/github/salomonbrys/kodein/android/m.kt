// Stand-in: a renamed (obfuscated) spelling of kodein-android 4.1 (KodeinSupportFragment), on androidx Fragments (the served one extends the support library's).
package com.github.salomonbrys.kodein.android

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.github.salomonbrys.kodein.KodeinInjected
import com.github.salomonbrys.kodein.KodeinInjector
import com.github.salomonbrys.kodein.kodein
import f.f.a.a.g0.i_2
import f.f.a.a.h_2

/**
 * KodeinSupportFragment: gets its own container in onCreate, extending the container of its parent
 * Fragment or else of its Activity (which must be injected too), with the Fragment, its
 * FragmentManager and the Activity's LayoutInflater bound; its scope registry goes in onDestroy.
 */
abstract class m : Fragment(), b<Fragment, d<in Fragment>> {

    final override val injector = KodeinInjector()

    override fun A0(): Fragment = b.a.b(this)

    override fun Q0(): h_2.g_2 = b.a.d(this)

    override fun c(): d<in Fragment> = s.b

    override fun onCreate(savedInstanceState: Bundle?) {
        initializeInjector()
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        b.a.a(this)
        super.onDestroy()
    }

    private fun initializeInjector() {
        val fragment = A0()
        val activity = fragment.requireActivity()
        val parent = fragment.parentFragment as? KodeinInjected ?: activity as? KodeinInjected
            ?: throw IllegalStateException("The Activity of a Kodein Fragment must be injected too")
        val parentKodein = parent.kodein().value
        val hasParentFragment = parent is Fragment
        // What the parent's container binds already is bound over (overrides = true).
        val module = h_2.g_2(false, { builder: h_2.b ->
            builder.a(f.f.a.a.b(f.f.a.a.m::class.java), null, true)
                .a(i_2(f.f.a.a.b(m::class.java), this))
            builder.a(f.f.a.a.b(Fragment::class.java), null, hasParentFragment)
                .a(i_2(f.f.a.a.b(Fragment::class.java), fragment))
            builder.a(f.f.a.a.b(FragmentManager::class.java), null, true)
                .a(i_2(f.f.a.a.b(FragmentManager::class.java), fragment.parentFragmentManager))
            builder.a(f.f.a.a.b(LayoutInflater::class.java), j_2.e(), true)
                .a(i_2(f.f.a.a.b(LayoutInflater::class.java), activity.layoutInflater))
            builder.h(Q0(), true)
        }, 1, null)
        j_2.b(this, module, parentKodein as? h_2 ?: h_2(parentKodein))
    }
}
