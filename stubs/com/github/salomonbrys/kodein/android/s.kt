// Stand-in: a renamed (obfuscated) spelling of kodein-android 4.1 (androidSupportFragmentScope), on androidx Fragments (the served one is for the support library's).
package com.github.salomonbrys.kodein.android

import androidx.fragment.app.Fragment
import com.github.salomonbrys.kodein.bindings.ScopeRegistry
import java.util.WeakHashMap

/** androidSupportFragmentScope: one registry per Fragment, dropped with the Fragment. */
class s private constructor() : d<Fragment> {

    private val registries = WeakHashMap<Fragment, ScopeRegistry>()

    override fun getRegistry(context: Fragment): ScopeRegistry =
        synchronized(registries) { registries.getOrPut(context) { ScopeRegistry() } }

    /** removeFromScope */
    override fun b(target: Fragment): ScopeRegistry? =
        synchronized(registries) { registries.remove(target) }

    companion object {
        @JvmField
        val b = s()
    }
}
