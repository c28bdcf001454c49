// Stand-in: a renamed (obfuscated) spelling of kodein-android 4.1 (androidActivityScope), handing on to com.github.salomonbrys.kodein.android.
package com.github.salomonbrys.kodein.android

import android.app.Activity
import android.app.Application
import com.github.salomonbrys.kodein.bindings.AutoScope
import com.github.salomonbrys.kodein.bindings.ScopeRegistry

/**
 * androidActivityScope: one registry per Activity; the context of a lookup without argument is
 * the current Activity, which the lifecycle callbacks a.a keep.
 */
class p private constructor() : d<Activity>, AutoScope<Activity> {

    override fun getRegistry(context: Activity): ScopeRegistry = androidActivityScope.getRegistry(context)

    override fun getContext(): Activity = androidActivityScope.getContext()

    /** removeFromScope */
    override fun b(target: Activity): ScopeRegistry? =
        androidActivityScope.removeFromScope(target)

    /** lifecycleManager: registered by the application, tracks the current Activity. */
    object a {
        @JvmField
        val a: Application.ActivityLifecycleCallbacks = androidActivityScope.lifecycleManager
    }

    companion object {
        @JvmField
        val b = p()
    }
}
