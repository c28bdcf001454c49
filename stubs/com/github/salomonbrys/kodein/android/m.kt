// Stand-in: a renamed (obfuscated) spelling of kodein-android 4.1 (KodeinSupportFragment), on androidx Fragments (the served one extends the support library's).
package com.github.salomonbrys.kodein.android

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.github.salomonbrys.kodein.KodeinInjected
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.KodeinInjector
import com.github.salomonbrys.kodein.kodein
import com.github.salomonbrys.kodein.TT
import com.github.salomonbrys.kodein.bindings.InstanceBinding
import f.f.a.a.h_2

/**
 * KodeinSupportFragment: gets its own container in onCreate, extending the container of its parent
 * Fragment or else of its Activity (which must be injected too), with the Fragment, its
 * FragmentManager and the Activity's LayoutInflater bound; its scope registry goes in onDestroy.
 */
abstract class m : Fragment(), b<Fragment, d<in Fragment>> {

    final override val injector = KodeinInjector()

    // KodeinInjected's defaults, spelt out: Kotlin would look for them on the Java interface between.
    override fun inject(kodein: Kodein) = injector.inject(kodein)

    override fun onInjected(cb: (Kodein) -> Unit) = injector.onInjected(cb)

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
            builder.a(TT(KodeinInjected::class.java), null, true)
                .a(InstanceBinding(TT(m::class.java), this))
            builder.a(TT(Fragment::class.java), null, hasParentFragment)
                .a(InstanceBinding(TT(Fragment::class.java), fragment))
            builder.a(TT(FragmentManager::class.java), null, true)
                .a(InstanceBinding(TT(FragmentManager::class.java), fragment.parentFragmentManager))
            builder.a(TT(LayoutInflater::class.java), j_2.e(), true)
                .a(InstanceBinding(TT(LayoutInflater::class.java), activity.layoutInflater))
            builder.h(Q0(), true)
        }, 1, null)
        j_2.b(this, module, parentKodein as? h_2 ?: h_2(parentKodein))
    }
}
