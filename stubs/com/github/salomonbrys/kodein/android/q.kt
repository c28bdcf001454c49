// Stand-in: a renamed (obfuscated) spelling of kodein-android 4.1 (androidBroadcastReceiverScope), handing on to com.github.salomonbrys.kodein.android.
package com.github.salomonbrys.kodein.android

import android.content.BroadcastReceiver
import com.github.salomonbrys.kodein.bindings.ScopeRegistry

/** androidBroadcastReceiverScope: one registry per BroadcastReceiver. */
class q private constructor() : d<BroadcastReceiver> {

    override fun getRegistry(context: BroadcastReceiver): ScopeRegistry =
        androidBroadcastReceiverScope.getRegistry(context)

    /** removeFromScope */
    override fun b(target: BroadcastReceiver): ScopeRegistry? =
        androidBroadcastReceiverScope.removeFromScope(target)

    companion object {
        @JvmField
        val b = q()
    }
}
